package c.n0;

import androidx.viewbinding.ViewBinding;

/** The name the obfuscated binding classes implement: androidx.viewbinding.ViewBinding. */
public interface c_2 extends ViewBinding {
}

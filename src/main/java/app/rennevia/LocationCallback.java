/*
 * Callback that receives a location result or the exception raised while getting it.
 */
package app.rennevia;

import com.lordefen.common.bean.LocationBean;

public interface LocationCallback {
    void onResult(LocationBean location, Exception e);
}

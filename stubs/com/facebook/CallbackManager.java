// Stand-in for the Facebook SDK's com.facebook.CallbackManager (Facebook login, an outside service): carries the
// sign-in outcome to the callback registered with it.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}

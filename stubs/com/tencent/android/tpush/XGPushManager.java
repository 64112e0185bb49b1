// Stand-in for Tencent TPNS push's com.tencent.android.tpush.XGPushManager (push SDK and service, not served):
// there is no push service here, so registration fails (no device token is handed out); account and
// unregistration calls succeed.
package com.tencent.android.tpush;

import android.content.Context;
import java.util.List;
import java.util.Set;

public class XGPushManager {
    public enum AccountType {
        UNKNOWN(0), CUSTOM(1), IMEI(100);

        public final int value;

        AccountType(int value) {
            this.value = value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail("", -1, "no push service");
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        callback.onSuccess("", 0);
    }

    public static void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        callback.onSuccess("", 0);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        callback.onSuccess("", 0);
    }
}

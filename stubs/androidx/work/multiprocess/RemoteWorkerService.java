// Stand-in for androidx.work:work-multiprocess's RemoteWorkerService (not served here): the service a remote
// worker is bound to; here only its name is used, as remote work runs in the app's process.
package androidx.work.multiprocess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class RemoteWorkerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

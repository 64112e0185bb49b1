// Stand-in for androidx.work:work-multiprocess's RemoteCoroutineWorker (not served here): a CoroutineWorker
// whose doRemoteWork runs as its work, in the app's own process (one JVM has no other process to run it in).
package androidx.work.multiprocess;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;
import kotlin.coroutines.Continuation;

public abstract class RemoteCoroutineWorker extends CoroutineWorker {

    public RemoteCoroutineWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
        super(context, parameters);
    }

    public abstract Object doRemoteWork(@NonNull Continuation<? super Result> continuation);

    @Override
    public final Object doWork(@NonNull Continuation<? super Result> continuation) {
        return doRemoteWork(continuation);
    }
}

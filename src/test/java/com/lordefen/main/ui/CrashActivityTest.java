package com.lordefen.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.TextView;
import app.crash.BaseCrashHandler;
import com.lordefen.main.R;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.Function;

/**
 * An uncaught error reaches the crash handler the app's start installs: it opens the crash screen with the stack
 * trace and ends the process; the screen's restart button opens the launcher again and ends the process.
 * Ending the process is System.exit, which would end the test JVM: in the handler's and utilcode's AppUtils's
 * classes (instrumented here) the call is intercepted, as Robolectric intercepts calls like System.nanoTime, and
 * throws "ProcessExit <status>" in its place.
 */
@RunWith(CrashActivityTest.ExitInterceptingRunner.class)
@Config(instrumentedPackages = {"app.crash.", "com.blankj.utilcode.util.AppUtils"})
public class CrashActivityTest {
    /** Robolectric's runner with System.exit intercepted in the instrumented classes. */
    public static final class ExitInterceptingRunner extends RobolectricTestRunner {
        public ExitInterceptingRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override protected Collection<Interceptor> findInterceptors() {
            List<Interceptor> all = new ArrayList<>(super.findInterceptors());
            all.add(new ExitInterceptor());
            return all;
        }
    }

    /** System.exit, in the instrumented classes; made again by name inside the sandbox. */
    public static final class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef(System.class, "exit"));
        }

        @Override public Function<Object, Object> handle(MethodSignature signature) {
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override public MethodHandle getMethodHandle(String methodName, MethodType type)
                throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(CrashActivityTest.class, "exit", type);
        }
    }

    /** What System.exit does in the instrumented classes. */
    static void exit(int status) {
        throw new IllegalStateException("ProcessExit " + status);
    }

    @Test public void anUncaughtErrorOpensTheCrashScreenWhichRestartsTheApp() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof BaseCrashHandler);

        IllegalStateException exit = assertThrows(IllegalStateException.class,
                () -> handler.uncaughtException(Thread.currentThread(), new ArithmeticException("broken sum")));
        assertEquals("ProcessExit 1", exit.getMessage());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // The process ends only once the crash screen has been asked for.
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(crash);
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().visible().get();
        String shown = ((TextView) screen.findViewById(R.id.iv_crash_info)).getText().toString();
        assertTrue(shown.startsWith("java.lang.ArithmeticException: broken sum"));

        ShadowProcess.clearKilledProcesses();
        exit = assertThrows(IllegalStateException.class, () -> screen.findViewById(R.id.btn_reset_start).performClick());
        assertEquals("ProcessExit 0", exit.getMessage());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }
}

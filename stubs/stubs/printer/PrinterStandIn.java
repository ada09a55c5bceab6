package stubs.printer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.Shadows;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.printer.IWoyouService;
import app.printer.PrintCallback;

/**
 * Stand-in for the built-in receipt printer's service (package woyou.aidlservice.jiuiv5), which
 * only exists on the device. It answers the status it is set to, keeps the data of every job it
 * accepts, and tells each job's callback whether it was printed: only a ready (1) or updating (2)
 * printer prints. As on the device, the callbacks come after the call has returned, on a thread of
 * their own (the device calls them on one of the app's binder threads), and a job's callback only
 * once its receipt is out: the stand-in takes PRINTING_MILLIS for each job, one job after another.
 * install() registers it under Robolectric for the intent the app binds with.
 */
public final class PrinterStandIn extends IWoyouService.Stub {

    /** The time a receipt takes to come out of the printer. */
    public static final long PRINTING_MILLIS = 300;

    public volatile int status = 1;
    private final List<byte[]> jobs = new ArrayList<>();
    private final Executor callbacks = Executors.newSingleThreadExecutor(task -> {
        Thread binder = new Thread(task, "printer-callbacks");
        binder.setDaemon(true);
        return binder;
    });

    public static PrinterStandIn install(Application application) {
        PrinterStandIn printer = new PrinterStandIn();
        Intent intent = new Intent()
                .setPackage("woyou.aidlservice.jiuiv5")
                .setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.WoyouService"), printer);
        return printer;
    }

    @Override
    public void init(PrintCallback callback) {
        if (callback != null) {
            callbacks.execute(() -> callback.onPrinted(true));
        }
    }

    @Override
    public int printerStatus() {
        return status;
    }

    @Override
    public void printTextWithCallback(byte[] data, PrintCallback callback) {
        boolean printed = status == 1 || status == 2;
        if (printed) {
            synchronized (jobs) {
                jobs.add(data.clone());
            }
        }
        if (callback != null) {
            callbacks.execute(() -> {
                try {
                    // Real time: Robolectric's SystemClock would only move the looper's clock.
                    Thread.sleep(PRINTING_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                callback.onPrinted(printed);
            });
        }
    }

    /**
     * The data of each printed job, in order.
     */
    public List<byte[]> jobs() {
        synchronized (jobs) {
            return new ArrayList<>(jobs);
        }
    }

    /**
     * The printed data read as text (in GBK, the printer's character set), commands included.
     */
    public String text() {
        StringBuilder text = new StringBuilder();
        for (byte[] job : jobs()) {
            text.append(new String(job, Charset.forName("GBK")));
        }
        return text.toString();
    }
}

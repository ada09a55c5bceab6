/*
 * When run, shows a short toast with the printer status error string, using the service's
 * application context; as a Runnable it can be handed to an executor or handler.
 */
package app.print;

import android.widget.Toast;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.service.NoticeService;
import com.jalvera.fuelcard.verification.vo.Order;

public final class PrintErrorToast implements Runnable {
    public final NoticeService service;

    public PrintErrorToast(NoticeService service, Order order) {
        this.service = service;
    }

    @Override
    public void run() {
        Toast.makeText(service.getApplicationContext(), R.string.printer_status_error, Toast.LENGTH_SHORT).show();
    }
}

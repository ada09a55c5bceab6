/*
 * Print callback that records how printing one order ended: on completion it sets the order's
 * print state and saves the order through the service's order DAO, while status, output and
 * failure reports are ignored.
 */
package app.print;

import com.jalvera.fuelcard.verification.service.NoticeService;
import com.jalvera.fuelcard.verification.vo.Order;

import app.log.LogFacade;
import app.printer.PrintCallback;

public final class PrintStateTask extends PrintCallback {
    public final NoticeService service;
    public final Order order;

    public PrintStateTask(NoticeService service, Order order) {
        this.service = service;
        this.order = order;
    }

    @Override
    public void onPrinted(boolean success) {
        try {
            // A successful print stores state 3 and an unsuccessful one stores state 1.
            order.setPrintState(success ? 3 : 1);
            NoticeService.getOrderDao(service).update(order);
        } catch (Exception e) {
            LogFacade.warn(e);
        }
    }

    @Override
    public void onStatus(int status, String message) {
    }

    @Override
    public void onOutput(String message) {
    }

    @Override
    public void onFailure(int status, String message) {
    }
}

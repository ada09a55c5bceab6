package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.Result;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.order.ScanFragment;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import app.scan.camera.CameraManager;
import app.verification.viewmodel.OrderViewModel;

/**
 * The scan screen's handler on the main thread: starts the preview and the decode thread, asks
 * for one preview frame at a time until a code is read, and hands the code to the screen's view
 * model, which loads the order it names. restart_preview starts reading again.
 */
public class ScanResultListener extends Handler {

    public enum State {
        PREVIEW, SUCCESS, DONE
    }

    public final Fragment fragment;
    public final CameraManager cameraManager;
    public final DecodeThread decodeThread;
    public State state;

    public ScanResultListener(CameraManager cameraManager, Fragment fragment) {
        super(Looper.getMainLooper());
        this.cameraManager = cameraManager;
        this.fragment = fragment;
        decodeThread = new DecodeThread(this, cameraManager);
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            ((ScanFragment) fragment).getBeepManager().play();
            loadOrder(((Result) message.obj).getText());
        } else if (message.what == R.id.decode_failed) {
            // Nothing was read in that frame: decode the next one.
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * The code read is the uuid of an order of the current station.
     */
    private void loadOrder(String orderUuid) {
        OrderViewModel viewModel = new ViewModelProvider(fragment).get(OrderViewModel.class);
        PetrolStation station = viewModel.petrolStation.getValue();
        if (station != null) {
            viewModel.orderResource.setSource(viewModel.verificationRepository.getOrder(station.getUuid(), orderUuid, null));
        }
    }
}

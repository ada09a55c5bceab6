/*
 * Holds one given handover alongside the shared store and SessionRepository, plus the message2 and
 * handoverResource holders, which start empty.
 */
package app.verification.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.SessionRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Handover;

import kotlin.jvm.internal.Intrinsics;

public final class HandoverViewModel2 extends BaseViewModel {
    public final VerificationViewModel store = VerificationViewModel.Companion.getInstance();
    public final SessionRepository handoverRepository = SessionRepository.Companion.getInstance();
    public final Handover handover;
    public final MutableLiveData<String> message2;
    public final SourceLiveData<Resource<Handover>> handoverResource;

    public HandoverViewModel2(Handover handover) {
        // A null handover throws here; otherwise the reference is stored as given and, since the
        // field is final, is never replaced.
        Intrinsics.checkParameterIsNotNull(handover, "handover");
        this.handover = handover;
        this.message2 = new MutableLiveData();
        this.handoverResource = new SourceLiveData();
    }
}

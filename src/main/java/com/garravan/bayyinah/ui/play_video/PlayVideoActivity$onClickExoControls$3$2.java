/*
 * Suspending block, run in a CoroutineScope, that returns PlayVideoActivity's comment UI to its
 * starting state by writing directly to the activity's fields and binding views. invoke builds a
 * fresh copy through create and runs invokeSuspend once. The body has no suspension point, so
 * label stays 0 and the whole reset finishes in one pass. Because it sets view text and clicks
 * views, it has to run on the main thread.
 */
package com.garravan.bayyinah.ui.play_video;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Resets the comment panel and dismisses any open dialogs. */
final class PlayVideoActivity$onClickExoControls$3$2 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume state; 0 is the only valid value because the body never suspends.
     */
    int label;
    final PlayVideoActivity activity;

    PlayVideoActivity$onClickExoControls$3$2(PlayVideoActivity activity,
            Continuation<? super PlayVideoActivity$onClickExoControls$3$2> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A nonzero label means the block was resumed without going through invoke.
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Rethrows when the coroutine is resumed with a failure instead of running the reset.
        ResultKt.throwOnFailure(o);
        // The selection is dropped before the simulated clicks below run.
        activity.itemClicked = null;
        // callOnClick runs the close view's own listener, so its closing behaviour is reused
        // rather than repeated here.
        activity.getBinding().txtClose.callOnClick();
        activity.getBinding().edSend.setText("");
        // llCancel may not be set yet, so its click is simulated only when it exists.
        LinearLayout linearLayout = activity.llCancel;
        if (linearLayout != null) {
            linearLayout.callOnClick();
        }
        // Clearing and then adding leaves the menu with exactly one item (group 1, id 1, order 0),
        // however many entries it held before.
        PopupMenu commentsMenu = activity.commentsMenu;
        if (commentsMenu != null) {
            Menu menu = commentsMenu.getMenu();
            if (menu != null) {
                menu.clear();
            }
        }
        PopupMenu commentsMenu2 = activity.commentsMenu;
        if (commentsMenu2 != null) {
            Menu menu2 = commentsMenu2.getMenu();
            if (menu2 != null) {
                menu2.add(1, 1, 0, "Pinned Comments");
            }
        }
        // The header text and the view-model state are reset together, and changeStateOfComments
        // receives null rather than a CommentsState value.
        activity.getBinding().tvCommentIterator.setText("All Comments");
        activity.getViewModel().changeStateOfComments(null);
        // Each dialog is dismissed only if present, and both fields are then nulled so the
        // activity keeps no reference to a closed dialog.
        Dialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        DatePickerDialog datePicker = activity.datePicker;
        if (datePicker != null) {
            datePicker.dismiss();
        }
        activity.dialog = null;
        activity.datePicker = null;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation) new PlayVideoActivity$onClickExoControls$3$2(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PlayVideoActivity$onClickExoControls$3$2) (Object) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}

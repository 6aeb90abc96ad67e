/*
 * Base fragment that runs work off the main thread with RxJava and shows dialogs, toasts and a
 * loading spinner for its subclasses. Subscriptions made through backgroundCompletable,
 * backgroundResult and the group-sync observer are collected in mDisposableSet, and onDestroyView
 * disposes and clears them so callbacks stop once the view is gone. configureUI runs from
 * onActivityCreated and looks up the loading widgets only when mHasLoadingWidget is true, so a
 * subclass must set that flag before then. Group errors become dialog text through
 * tryGetGroupExceptionDescription.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import com.talvario.drivewell.groups.GroupException;
import com.talvario.drivewell.groups.GroupManager;
import com.talvario.drivewell.util.RX;
import com.talvario.sdk.CLog;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.HashSet;

public class DwRxFragment extends DwFragment {
    /**
     * Entries stay in the set after their task finishes; onDestroyView disposes and clears them
     * all together.
     */
    protected HashSet<Disposable> mDisposableSet;
    /**
     * Fallback error callback for synchFamily, set through setDefaultSynchErrorHandler; while
     * null, sync errors without an explicit handler are only logged.
     */
    protected RX.Consumer<Throwable> mSynchErrorHandler;
    View mLoadingWidget = null;
    TextView mLoadingDesc = null;

    /**
     * The first flag makes configureUI look up the spinner and its label; the second decides
     * whether the spinner starts visible.
     */
    protected boolean mHasLoadingWidget = false;
    protected boolean mShowLoadingWidgetOnFirstDisplay = false;

    /**
     * Created at construction so the set exists before any lifecycle callback or helper adds to
     * it.
     */
    public DwRxFragment() {
        mDisposableSet = new HashSet<>();
    }

    /**
     * Resolves the three string resource ids and shows a single-button dialog whose button only
     * dismisses it.
     */
    public void acknowledgeDialog(int title, int message, int buttonText) {
        acknowledgeDialog(getString(title), getString(message), getString(buttonText));
    }

    /**
     * Same dialog with the standard OK caption.
     */
    public void acknowledgeDialog(int title, int message) {
        acknowledgeDialog(title, message, R.string.rx_ok_caption);
    }

    public void acknowledgeDialog(String title, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        // The user presses OK, it should dismiss the dialog
        builder.setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    // runs the worker on a background thread and reports the result on the main thread
    public void backgroundCompletable(final Runnable worker, Action backgroundTask, final Consumer<? super Throwable> UiTask) {
        // worker runs on an io thread; then, on the main thread, backgroundTask is called on
        // completion, or UiTask with anything worker throws, since Completable.create routes a
        // thrown exception to onError.
        mDisposableSet.add(Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter subscriber) {
                worker.run();
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(backgroundTask, UiTask));
    }

    /**
     * Runs worker.get on an io thread and hands its value to handler on the main thread;
     * exceptions from worker or handler go to errorHandler, or are logged when it is null. The
     * source emits at most one value and never completes, so onNext disposes the subscription
     * itself after handler succeeds.
     */
    public <T> void backgroundResult(final RX.Producer<T> worker, final RX.Consumer<T> handler, final RX.Consumer<Throwable> errorHandler) {
        Observer<T> subscriber = new Observer<T>() {
            Disposable _innerDisposable = null;
            @Override
            public void onNext(T result) {
                // Skips the handler if the subscription was disposed, for example by
                // onDestroyView, while the value was in flight.
                if(!_innerDisposable.isDisposed()) {
                    try {
                        handler.accept(result);
                        _innerDisposable.dispose();
                    } catch(Exception e) {
                        onError(e);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    if (errorHandler != null) {
                        errorHandler.accept(e);
                    } else {
                        CLog.e(getClass().getName(), e.toString(), e);
                    }
                } catch (Exception ex) {
                    // If errorHandler itself throws, the original error is logged, not the
                    // handler's exception.
                    CLog.e(getClass().getName(), e.toString(), e);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the handle for the disposed checks in onNext and records it so
                // onDestroyView can cancel the work.
                _innerDisposable = d;
                mDisposableSet.add(d);
            }
        };

        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> subscriber) {
                try {
                    T result = worker.get();
                    // A result computed after disposal is dropped instead of emitted.
                    if (!subscriber.isDisposed()) {
                        subscriber.onNext(result);
                    }
                } catch(Exception ex) {
                    if (!subscriber.isDisposed())
                        subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * When mHasLoadingWidget is true the fragment layout must contain
     * indeterminateProgressIndicator and loading_data, or the setVisibility calls below fail on a
     * null view.
     */
    public void configureUI() {
        if (mHasLoadingWidget) {
            mLoadingWidget = mFragmentView.findViewById(R.id.indeterminateProgressIndicator);
            mLoadingDesc = (TextView) mFragmentView.findViewById(R.id.loading_data);
            if (mShowLoadingWidgetOnFirstDisplay) {
                mLoadingWidget.setVisibility(View.VISIBLE);
            } else {
                mLoadingWidget.setVisibility(View.GONE);
            }
        }
    }

    public void errorAcknowledgeDialog(Throwable ex, int message, int buttonText) {
        // An UnknownHostException gets the no-internet title; every other error gets the general
        // title, with the given message text either way.
        boolean noInternet = ex instanceof UnknownHostException;
        String title = getString(noInternet ? R.string.rx_no_internet_error : R.string.rx_general_error);
        errorAcknowledgeDialog(title, getString(message), getString(buttonText));
    }

    public void errorAcknowledgeDialog(Throwable ex, int message) {
        errorAcknowledgeDialog(ex, message, R.string.rx_ok_caption);
    }

    public void errorAcknowledgeDialog(String title, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title);
        builder.setMessage(message);
        // The user presses OK, it should dismiss the dialog
        builder.setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * Uses the fragment-wide handler from setDefaultSynchErrorHandler as the error callback.
     */
    public void synchFamily(final RX.Consumer<GroupManager> handler) {
            synchFamily(handler, mSynchErrorHandler);
    }

    public void synchFamily(final RX.Consumer<GroupManager> handler, final RX.Consumer<Throwable> errorHandler) {
        new Observer<GroupManager>() {
            Disposable _innerDisposable = null;

            @Override
            public void onNext(GroupManager result) {
                if (!_innerDisposable.isDisposed()) {
                    try {
                        handler.accept(result);
                    } catch (Exception e) {
                        onError(e);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                    // Routing order is the explicit errorHandler, then mSynchErrorHandler, then a
                    // log line; once disposed, or if the chosen handler throws, the error is only
                    // logged.
                    if (!_innerDisposable.isDisposed()) {
                        try {
                            // respond to error
                            if (errorHandler != null) {
                                errorHandler.accept(e);
                            } else if (mSynchErrorHandler != null) {
                                mSynchErrorHandler.accept(e);
                            } else {
                                CLog.e(getClass().getName(), e.toString(), e);
                            }
                        } catch (Exception ex) {
                            // worst case scenario.
                            CLog.e(getClass().getName(), e.toString(), e);
                        }
                    } else {
                        CLog.e(getClass().getName(), e.toString(), e);
                    }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Records the subscription so onDestroyView disposes it with the rest.
                _innerDisposable = d;
                mDisposableSet.add(d);
            }
        };
    }

    public void longToast(String title, String message) {
        mActivity.toast(title, message, Toast.LENGTH_LONG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configureUI();
    }

    @Override
    public void onDestroyView() {
        // Disposing every recorded subscription stops pending callbacks from touching views or
        // dialogs; clearing lets a recreated view start with an empty set.
        for(Disposable item : this.mDisposableSet) {
            item.dispose();
        }
        mDisposableSet.clear();
        super.onDestroyView();
    }

    public void setDefaultSynchErrorHandler(RX.Consumer<Throwable> errorHandler) {
        mSynchErrorHandler = errorHandler;
    }

    /**
     * Valid only when mHasLoadingWidget was true at configureUI, since mLoadingDesc is assigned
     * nowhere else.
     */
    public void setLoadingDialogTitle(int title) {
        mLoadingDesc.setText(title);
    }

    public void shortToast(String title, String message) {
        mActivity.toast(title, message, Toast.LENGTH_SHORT);
    }

    /**
     * Known GroupException codes get their own title and text, anything else a generic group fetch
     * error; both use the try-again caption.
     */
    public void showGroupErrorAcknowledgeDialog(Throwable ex) {
        Pair<String, String> errDesc = tryGetGroupExceptionDescription(ex);
        if (errDesc != null) {
            // we have an error description for this error code. Display it
            errorAcknowledgeDialog(errDesc.first, errDesc.second, getString(R.string.rx_try_again_caption));
        } else {
            // default group error
            errorAcknowledgeDialog(getString(R.string.rx_general_error), getString(R.string.rx_group_card_fetch_error), getString(R.string.rx_try_again_caption));
        }
    }

    /**
     * Like setLoadingDialogTitle, needs mHasLoadingWidget to have been true at configureUI so
     * mLoadingWidget is set.
     */
    public void showLoadingIndicator() {
        mLoadingWidget.setVisibility(View.VISIBLE);
    }

    public void stopLoadingIndicator() {
        mLoadingWidget.setVisibility(View.GONE);
    }

    public Pair<String, String> tryGetGroupExceptionDescription(Throwable ex) {
        // could be a totally different exception
        if (!(ex instanceof GroupException))
            return null;
        GroupException iex = (GroupException) ex;
        // VALIDATION_ERROR and INVALID_INVITATION_CODE share the not-recognized text, expired and
        // limit-exceeded codes get their own, and any other code returns null so the caller shows
        // its default.
        switch (iex.getError().getCode()) {
            case VALIDATION_ERROR:
            case INVALID_INVITATION_CODE:
                return new Pair<>(getString(R.string.rx_membership_code_not_recognized), getString(R.string.rx_membership_code_not_recognized_notify));
            case INVITATION_CODE_EXPIRED:
                return new Pair<>(getString(R.string.rx_membership_code_expired), getString(R.string.rx_membership_code_expired_notify));
            case INVITATION_CODE_LIMIT_EXCEEDED:
                return new Pair<>(getString(R.string.rx_membership_code_retry), getString(R.string.rx_membership_code_retry_notify));
            default:
                return null;
        }
    }

    // Static entry points used by StaticDialogClickListener
    static void onFirstDialogClick(android.content.DialogInterface dialog, int which) {
        // Both handlers only dismiss the dialog, whichever button was pressed.
        dialog.dismiss();
    }

    static void onSecondDialogClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

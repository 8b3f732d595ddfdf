/*
 * Test helpers for Robolectric. They read the shadow application's queue of started intents, build
 * the screens those intents name, and drive views on the main looper. started, assertStarted and
 * forgetStarted all consume that one queue, so each intent can be taken only once and the order of
 * calls decides which intent a test sees. Clicks idle the main looper afterwards, so posted work
 * has run before the next step.
 */
package com.draletia.product.yichao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps on the screens shared by the area tests: follow a started screen, click, type, read a text, pull, answer a
 * message box, bind or lay out a list's rows, see whether the loading dialog shows, check a screen closes without its
 * static hand-off.
 */
public final class Screens {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private Screens() {
    }

    /** The next started intent for the screen class (or the action) named, skipping those started before it. */
    public static Intent started(String name) {
        Intent intent;
        // Example: with A then B queued, started(B's name) drops A and returns B. A later
        // started(A's name) then fails, because A is gone.
        do {
            // Each call removes the intent it returns from the queue.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                // Running out of intents fails the test with the name that was searched for.
                throw new AssertionError("not started: " + name);
            }
        } while (!name.equals(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction()));
        return intent;
    }

    public static Intent started(Class<? extends Activity> screen) {
        return started(screen.getName());
    }

    /** The started screen of that class, built but not yet created. */
    public static <A extends Activity> ActivityController<A> controller(Class<A> screen) {
        // The intent is the one the code under test started, so the screen sees its extras.
        return Robolectric.buildActivity(screen, started(screen));
    }

    /** The started screen of that class, set up (created, started, resumed, visible). */
    public static <A extends Activity> A open(Class<A> screen) {
        return controller(screen).setup().get();
    }

    /** The very next started intent, which must be for that screen class. */
    public static Intent assertStarted(Class<? extends Activity> screen) {
        // Unlike started, this does not skip, so any earlier intent still in the queue makes it
        // fail.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The very next started screen, which must be of that class, set up. */
    public static <A extends Activity> A next(Class<A> screen) {
        return Robolectric.buildActivity(screen, assertStarted(screen)).setup().get();
    }

    /** Drops the started screens not yet followed. */
    public static void forgetStarted() {
        // Each call removes one intent; the loop ends when the queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    public static void idle() {
        // Runs the tasks due on the main looper, such as Handler posts from T.show or results
        // delivered through observeOn(AndroidSchedulers.mainThread()).
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; the main looper runs after it (ButterKnife takes no second click before its posted task has run). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * setText sends no key events but still notifies any TextWatcher on the field.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger on a view from (100, y), moved by dy in two steps and lifted (a pull on a refresh layout). */
    public static void pull(View v, float y, float dy) {
        // All four events share the down time t and are 10 ms apart, and x stays at 100. Example:
        // y = 200 and dy = 600 move the finger to 500, then to 800, and lift it at 800.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Checks the title of the latest (support library) AlertDialog and presses one of its buttons. */
    public static void answer(String title, int button) {
        // Fails with ClassCastException when the latest dialog is not a support-library
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        // button is a DialogInterface constant such as BUTTON_POSITIVE.
        dialog.getButton(button).performClick();
    }

    /** A row of a list, bound the way the list binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // createViewHolder and bindViewHolder go through the adapter's onCreateViewHolder and
        // onBindViewHolder. The row is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A layout pass of a view on a 1080 x 1920 screen (a list then holds the rows that fit). */
    public static void layout(View v) {
        // EXACTLY specs force this size in pixels, whatever the view's layout params ask for.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Nulls the screen's static hand-off, creates the screen as the system does and checks it closes. */
    public static void closesWithout(Class<? extends Activity> screen, String field) throws Exception {
        // getDeclaredField finds only fields declared on that class itself, and set(null, ...)
        // requires the field to be static.
        Field handOff = screen.getDeclaredField(field);
        handOff.setAccessible(true);
        handOff.set(null, null);
        // No intent is given, as when the system recreates the screen, and only onCreate runs.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(screen).create();
        assertTrue(screen.getSimpleName(), c.get().isFinishing());
        // Destroyed so the screen does not outlive the check.
        c.destroy();
    }

    /** Whether the latest dialog (the loading dialog while a request runs) shows. */
    public static boolean dialogShowing() {
        // Null when no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}

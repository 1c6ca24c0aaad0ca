package dranovio.hoosh.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.BindException;
import java.time.Duration;

import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.ui.activity.MainActivity;
import dranovio.hoosh.test.ui.activity.splashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users do, under Robolectric: the launcher activity, then the screen it
 * opens, with the server stand-in (stubs/server) answering on the address of the base-URL setting.
 * Prints what the home screen shows, and what the screen that -Dopen names shows. Not part of the
 * test run; start it with mvn -q test -Dtest=AppLauncher (from the project folder)
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        int port = Uri.parse(ApplicationLoader.appContext.getString(R.string.base_url)).getPort();
        try {
            server.GameServer.main(new String[]{String.valueOf(port), "stubs/server/data"});
        } catch (BindException ex) {
            System.out.println("A server already answers on port " + port + "; using it.");
        }

        // The device's id, which the app sends as its own invite code (a device always has one).
        Settings.Secure.putString(ApplicationLoader.appContext.getContentResolver(), Settings.Secure.ANDROID_ID,
                System.getProperty("device", "launcher-device"));
        Activity splash = Robolectric.buildActivity(splashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A first launch asks for an invite code: enter the one given with -Dinvite=CODE, else start
        // without one, as a new player would.
        Dialog invite = ShadowDialog.getLatestDialog();
        String code = System.getProperty("invite", "");
        if (invite != null && invite.isShowing() && invite.findViewById(R.id.dialog_start_btn) != null) {
            System.out.println("== first launch: " + (code.isEmpty() ? "pressing start" : "entering invite code " + code));
            ((TextView) invite.findViewById(R.id.edit_text_invite)).setText(code);
            invite.findViewById(code.isEmpty() ? R.id.dialog_start_btn : R.id.dialog_start_btn_invite).performClick();
        }
        // Lets the config arrive from the server, and the screen settle,
        // and the answer to an invite code.
        for (int i = 0; i < 100 && (AppPreferences.getInstance().getString("PreUrl", null) == null
                || AppPreferences.getInstance().getString("InviteCode", null) != null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("== " + splash.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName()
                + "; config from " + AppPreferences.getInstance().getString("PreUrl", "(none: server not reached)"));
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("== message: " + ShadowToast.getTextOfLatestToast());
        print(home.getWindow().getDecorView(), "");
        printDialog();
        // -Dopen=button_test|button_one_word|button_math|button_descriptive opens that screen.
        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            home.findViewById(home.getResources().getIdentifier(open, "id", home.getPackageName())).performClick();
            Intent screen = shadowOf(home).getNextStartedActivity();
            Activity activity = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName())
                    .asSubclass(Activity.class), screen).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + open + " opened " + screen.getComponent().getShortClassName());
            print(activity.getWindow().getDecorView(), "");
            printDialog();
        }
    }

    private static void printDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top:");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    /** Prints the visible texts, and the buttons (clickable views with an id) with their state. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view.isClickable() && id != null) {
            System.out.println(indent + "[button " + id + "] " + (view.isEnabled() ? "enabled" : "disabled")
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        } else if (!text.isEmpty()) {
            System.out.println(indent + "\"" + text + "\"" + (id == null ? "" : " (" + id + ")"));
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap image = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            System.out.println(indent + "<image " + image.getWidth() + "x" + image.getHeight() + ">" + (id == null ? "" : " (" + id + ")"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i), view.isClickable() && id != null ? indent + "    " : indent);
        }
    }
}

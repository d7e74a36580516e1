/*
 * Checks launch routing and the agreement gate. StartAct sends the user to LoginAct or
 * MainActivity depending on whether a login was made first. LoginAct shows the service-agreement
 * dialog while the "agreement" preference is false. Tests that depend on the dialog set that
 * preference themselves before building LoginAct.
 */
package com.bralatro.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bralatro.platform.activity.MainActivity;
import com.bralatro.platform.activity.login.LoginAct;
import com.bralatro.platform.activity.login.StartAct;
import com.bralatro.platform.utils.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launch and route, the service agreement. */
public class StartTest extends AppTestBase {

    @Test
    public void launchWithoutUserOpensLogin() {
        // setup() runs create, start and resume, so routing has already happened when it returns,
        // and the started intent can be read from the shadow.
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        // After routing, StartAct must also be finishing.
        assertTrue(start.isFinishing());
    }

    @Test
    public void launchWithUserOpensMain() {
        login("13800000001", "123456");
        StartAct start = Robolectric.buildActivity(StartAct.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void agreementDialogUntilAgreed() {
        PreferenceUtil.put("agreement", false);
        Robolectric.buildActivity(LoginAct.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog, "同意");
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceUtil.getBoolean("agreement", false));

        // Clearing Robolectric's dialog record means a null latest dialog proves the second
        // LoginAct showed no dialog at all.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginAct.class).setup();
        Dialog again = ShadowDialog.getLatestDialog();
        // Passes if there is no dialog, or if one exists but is hidden.
        assertTrue(again == null || !again.isShowing());
    }

    @Test
    public void cancellingAgreementExits() {
        PreferenceUtil.put("agreement", false);
        ActivityController<LoginAct> login = Robolectric.buildActivity(LoginAct.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog body must mention "服务协议".
        String tips = ((TextView) dialog.findViewById(R.id.tv_tips_content)).getText().toString();
        assertTrue(tips.contains("服务协议"));
        tap(dialog, "不同意");
        // Declining finishes LoginAct and leaves the stored flag false, so the dialog will appear
        // again on the next launch.
        assertTrue(login.get().isFinishing());
        assertFalse(PreferenceUtil.getBoolean("agreement", false));
    }
}

/*
 * Tests the privacy consent that AppActivity shows: agreeing dismisses the dialog and is
 * remembered across launches, and disagreeing closes the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.veltazo.xfzb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Finds the dialog by the tag AppActivity shows it under; null means no dialog was shown.
     */
    static DialogFragment privacyDialog(AppActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy");
    }

    @Test
    public void agreeingClosesTheDialogForGood() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        DialogFragment dialog = privacyDialog(activity);
        assertTrue(dialog.getDialog().isShowing());
        TextView text = dialog.getDialog().findViewById(R.id.privacy_text);
        assertTrue(text.getText().toString().contains("《隐私政策》"));

        dialog.getDialog().findViewById(R.id.privacy_agree).performClick();
        // Dismissal removes the fragment only once the main looper runs, so the lookup comes after
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(privacyDialog(activity));
        assertFalse(activity.isFinishing());

        // A second launch reads the saved flag and shows no dialog; each Robolectric test starts
        // with empty preferences, so the next test sees the dialog again.
        assertNull(privacyDialog(Robolectric.setupActivity(AppActivity.class)));
    }

    @Test
    public void disagreeingFinishesTheActivity() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        privacyDialog(activity).getDialog().findViewById(R.id.privacy_disagree).performClick();
        assertTrue(activity.isFinishing());
    }
}

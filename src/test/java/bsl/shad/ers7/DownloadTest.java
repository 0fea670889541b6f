/*
 * Exercises the two-stage download button on the second feed item. The first test grants storage
 * permission, plants stale bytes at the copy path, and expects one tap to overwrite them at once
 * and the button to return enabled as Install after 2000 ms. The second test starts without
 * permission and walks the branches of onRequestPermissionsResult: a grant copies only while the
 * button is disabled or downloadStage is 1, and a refusal shows a toast.
 */
package bsl.shad.ers7;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static bsl.shad.ers7.Screens.copyOf;
import static bsl.shad.ers7.Screens.detail;
import static bsl.shad.ers7.Screens.feed;
import static bsl.shad.ers7.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Job 7: the download button copies the item's file to Downloads/Qa Mods, then offers Install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final QaModItem item = feed().get(1);
    private final File copy = copyOf(item);

    /**
     * Reference bytes that the copied file must equal: the packaged asset under "menorah/" with
     * the item's qaFile name.
     */
    private byte[] asset() throws IOException {
        return QaApp.qaApp.getAssets().open("menorah/" + item.qaFile).readAllBytes();
    }

    @Test
    public void grantedTapReplacesTheCopyAndTurnsToInstallAfterTwoSeconds() throws IOException {
        shadowOf(QaApp.qaApp).grantPermissions(WRITE_EXTERNAL_STORAGE);
        copy.getParentFile().mkdirs();
        // Three stale bytes at the target prove the copy replaces an existing file rather than
        // skipping it.
        Files.write(copy.toPath(), new byte[]{1, 2, 3});
        Button button = detail(item).findViewById(R.id.qa_detail_download_button);

        button.performClick();
        assertEquals("Downloading", button.getText().toString());
        assertFalse(button.isEnabled());
        // Checked before any idling, so the copy must finish inside the click handler.
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
        // Advances the main looper clock so the 2000 ms CountDownTimer reaches onFinish, which
        // re-enables the button and sets downloadStage to 1.
        idle(2000);
        assertEquals("Install", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void withoutPermissionAGrantAfterTheTapCopiesAndARefusalShowsAToast() throws IOException {
        QaDetailActivity detail = detail(item);
        // No permission was granted, so onCreate asked for it with request code 1249.
        assertEquals(1249, shadowOf(detail).getLastRequestedPermission().requestCode);
        String[] asked = {WRITE_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        // A grant before any tap copies nothing: the button is still enabled and downloadStage is
        // 0.
        detail.onRequestPermissionsResult(1249, asked, granted);
        assertFalse(copy.exists());
        // Without permission the tap disables the button and asks again instead of copying.
        detail.findViewById(R.id.qa_detail_download_button).performClick();
        assertFalse(copy.exists());

        // The button is now disabled, so the same grant does copy.
        detail.onRequestPermissionsResult(1249, asked, granted);
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
        copy.delete();
        idle(2000);
        // After 2000 ms the button is enabled again, but downloadStage is 1, so a grant copies
        // once more; deleting the file first proves this copy is new.
        detail.onRequestPermissionsResult(1249, asked, granted);
        assertArrayEquals(asset(), Files.readAllBytes(copy.toPath()));
        // A denied result skips the copy and shows the toast.
        detail.onRequestPermissionsResult(1249, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the FAQ screen that drawer item 9 opens. The page comes from the stub server run by
 * TestSupport.ServerRule and reaches a WebView through loadDataWithBaseURL, which openFaq polls
 * for because the load may still be pending when the main looper is idle. One test compares the
 * loaded data with the faq-en.html file that sits beside TestSupport.dataFile, then fires the
 * toolbar's info item and expects a dialog. The other switches the locale preference to uk, whose
 * page the server lacks, and expects empty data.
 */
package com.torlavan.app.info;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlavan.app.MainActivity;
import com.torlavan.app.TestSupport;
import com.torlavan.app.common.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaqFragmentTest {
  @Rule
  public final TestSupport.ServerRule stub = new TestSupport.ServerRule();

  /** Opens FAQ from the drawer and returns the page the web view was given. */
  private static String openFaq(MainActivity activity) throws InterruptedException {
    activity.drawer.setSelection(9L);
    shadowOf(Looper.getMainLooper()).idle();
    // The fragment's view is searched by R.id.main_container as well, so the view found there, and
    // cast to WebView, carries the same id as the container.
    WebView webView = activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
        .getView().findViewById(R.id.main_container);
    ShadowWebView shadow = shadowOf(webView);
    // Polls at most 100 times, 100 ms apart, so about ten seconds, idling the main looper each
    // round so a posted load can run; if nothing has loaded by then, reading data below throws a
    // NullPointerException.
    for (int i = 0; i < 100 && shadow.getLastLoadDataWithBaseURL() == null; i++) {
      Thread.sleep(100);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return shadow.getLastLoadDataWithBaseURL().data;
  }

  @Test
  public void showsServedPageAndStatusLegend() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The expected page is the file served beside the stub's data file, decoded as UTF-8.
    String page = new String(Files.readAllBytes(TestSupport.dataFile.resolveSibling("faq-en.html")),
        StandardCharsets.UTF_8);
    assertEquals(page, openFaq(activity));

    Fragment faq = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    Toolbar toolbar = faq.getView().findViewById(R.id.toolbar);
    // The info item is fired through the menu directly, with no view click, and the latest dialog
    // must then be showing.
    toolbar.getMenu().performIdentifierAction(R.id.menuInfo, 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void pageWithoutAnswerStaysEmpty() throws Exception {
    // faq-uk.html is not on the server: the answer is 404.
    android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putString("prefLocale", "uk").commit();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Empty, not null, is expected: the web view is still given a load when the server answers
    // 404.
    assertEquals("", openFaq(activity));
  }
}

/*
 * Runs the app end to end under Robolectric against a StubServer. It copies the parcel data to a
 * temp file, starts the server on it and sets the system properties that route API, FAQ and
 * notices requests to it. It then resolves and builds the launcher activity and idles the main
 * looper. The visible view tree is printed and rendered to a PNG; if a DrawerLayout is found, the
 * drawer is opened, printed and rendered again. The server is stopped in finally, whatever fails.
 */
package com.torlavan.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README: mvn -Pstart test): starts the stand-in server of stubs/ on this machine, points the
 * app at it, opens the manifest's launcher activity under Robolectric, prints the visible views with their
 * texts and writes target/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppStart {

  @Test
  public void start() throws Exception {
    // The server works on a temp copy, so stubs/data/parcels.json itself is left unchanged.
    Path data = Files.createTempFile("parcels", ".json");
    Files.copy(Paths.get("stubs/data/parcels.json"), data, StandardCopyOption.REPLACE_EXISTING);
    StubServer server = StubServer.start(0, data);
    // Set before the activity is built; the base URL is read back from the server rather than
    // fixed.
    System.setProperty("torlavan.api.url", server.getBaseUrl());
    System.setProperty("torlavan.faq.url", server.getBaseUrl());
    System.setProperty("torlavan.notices.url", server.getBaseUrl() + "notifications");
    try {
      Context context = RuntimeEnvironment.getApplication();
      // Resolving the manifest's launch intent means the started activity does not have to be
      // named here.
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      @SuppressWarnings("unchecked")
      Class<? extends Activity> launcher =
          (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
      // setup() takes the activity through create, start, resume and visible. Idling the main
      // looper then runs work posted during startup before the view tree is read.
      Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      View root = activity.getWindow().getDecorView();
      System.out.println("Started " + launcher.getName());
      print(root, "");
      write(root, "target/start.png");
      DrawerLayout drawer = findDrawer(root);
      if (drawer != null) {
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("Drawer opened:");
        // The last child is printed as the drawer panel, which holds only when the drawer view
        // comes after the content in the layout.
        print(drawer.getChildAt(drawer.getChildCount() - 1), "");
        write(root, "target/start-drawer.png");
      }
    } finally {
      server.stop();
    }
  }

  /**
   * Depth-first search in child order; returns the first DrawerLayout found, or null.
   */
  private static DrawerLayout findDrawer(View view) {
    if (view instanceof DrawerLayout) {
      return (DrawerLayout) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        DrawerLayout found = findDrawer(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void write(View root, String path) throws Exception {
    // A view that was never laid out has zero width or height, which createBitmap rejects, so each
    // side is at least 1 pixel.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(path);
    try (OutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen written to " + png.getAbsolutePath());
  }

  private static void print(View view, String indent) {
    // A view that is invisible or gone is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
    // A line reads e.g. `TextView #title "Parcels"`, indented two spaces per level.
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }

  /**
   * The top byte is taken unsigned, e.g. 0x7f0a0012 gives 0x7f, a resource id, while an id from
   * View.generateViewId stays below 0x01000000 and gives 0.
   */
  private static String idName(View view) {
    // Ids made in code (no package byte) have no resource name.
    return view.getId() >>> 24 == 0 ? Integer.toString(view.getId())
        : view.getResources().getResourceEntryName(view.getId());
  }
}

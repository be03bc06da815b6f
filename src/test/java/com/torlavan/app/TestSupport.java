package com.torlavan.app;

import com.torlavan.app.db.DatabaseHelper;
import com.torlavan.app.db.DocumentDao;
import com.torlavan.app.model.DocumentRelation;
import com.torlavan.app.model.ParcelDocument;
import com.torlavan.app.util.AppUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stub.server.StubServer;

/** What the tests share: the stand-in server on a copy of its data file, and parcels saved through DocumentDao. */
public final class TestSupport {
  /** The server's data file of the last startServer(); a test may rewrite it (it is read on each request). */
  public static Path dataFile;

  private TestSupport() {
  }

  /** For each test: a fresh database and the stand-in server (startServer), stopped after the test. */
  public static final class ServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws IOException {
      resetDatabase();
      server = startServer();
    }

    @Override
    protected void after() {
      server.stop();
      resetDatabase();
    }
  }

  /** Starts the stand-in server on a fresh copy of stubs/data and points the app at it. */
  public static StubServer startServer() throws IOException {
    Path dir = Files.createTempDirectory("stub");
    for (String name : new String[] {"parcels.json", "faq-en.html", "notifications.json"}) {
      Files.copy(Paths.get("stubs/data", name), dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
    }
    dataFile = dir.resolve("parcels.json");
    StubServer server = StubServer.start(0, dataFile);
    System.setProperty("torlavan.api.url", server.getBaseUrl());
    System.setProperty("torlavan.faq.url", server.getBaseUrl());
    System.setProperty("torlavan.notices.url", server.getBaseUrl() + "notifications");
    return server;
  }

  /** DatabaseHelper keeps its instance in a static field that outlives a test: drop it, so each test has a fresh database. */
  public static void resetDatabase() {
    DatabaseHelper helper = ReflectionHelpers.getStaticField(DatabaseHelper.class, "instance");
    if (helper != null) {
      helper.close();
    }
    ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
  }

  public static DocumentDao dao() {
    return new DocumentDao(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()));
  }

  /** Saves a parcel as the server would describe it and returns the stored relation. */
  public static DocumentRelation saveParcel(String number, String statusCode, String status) {
    ParcelDocument document = new ParcelDocument();
    document.setBarcode(number);
    document.setStatusCode(statusCode);
    document.setStatus(status);
    document.setCitySender("Kyiv");
    document.setCityRecipient("Lviv");
    document.setDocumentCost("70");
    document.setDateCreated("02-06-2025 10:15:42");
    DocumentRelation relation = new DocumentRelation();
    relation.setOriginalDocument(document);
    AppUtils.updateSummary(relation);
    return dao().saveDocument(relation);
  }
}

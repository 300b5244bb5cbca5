/*
 * Robolectric tests of the export and import file browsers, reached through the main screen's
 * database dialog. Each test starts from a storage root holding a Trips folder, a hidden file and
 * notes.txt, with storage granted. exportScreen saves a fix before opening the export browser. The
 * helpers read each row's name and icon and tap a row by its name.
 */
package com.Valrolio.gpspostosms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExplorerTest extends AppTest {

	File root;
	GpsPosToSms main;

	@Before
	public void storage() throws Exception {
		// Robolectric's external storage directory, which is where both browsers start.
		root = Environment.getExternalStorageDirectory();
		new File(root, "Trips").mkdirs();
		// .hidden is never among the listed names asserted below.
		new File(root, ".hidden").createNewFile();
		Files.write(new File(root, "notes.txt").toPath(), "notes".getBytes());
		grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		main = start();
	}

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			names.add(((FileItem) list.getItemAtPosition(i)).getName());
		return names;
	}

	/** The icon that each row of the list shows. */
	static List<Integer> icons(ListView list) {
		List<Integer> icons = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row view is built afresh, and its icon drawable is traced back to the resource
			// id it came from.
			ImageView icon = list.getAdapter().getView(i, null, list).findViewById(android.R.id.icon);
			icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		return icons;
	}

	static void tap(ListView list, String name) {
		// The position is looked up by displayed name, so the tap follows the list's current
		// order.
		list.performItemClick(null, names(list).indexOf(name), 0);
	}

	/** A fix saved, then the export screen through the database dialog. */
	ExplorerExport exportScreen(double latitude) throws Exception {
		// A non-zero fix is needed, because add stays disabled at 0,0.
		fix(main, latitude, 2.35);
		MainScreenTest.save(main);
		// The add control then clears the fix, so later fix calls start from a fresh locate.
		touch(main.addCordLayout);
		touch(main.dbLayout);
		touch(main.dbExportLayout);
		return open(main, ExplorerExport.class);
	}

	static byte[] database() throws Exception {
		return Files.readAllBytes(RuntimeEnvironment.getApplication().getDatabasePath("GpsPosToSms.db").toPath());
	}

	@Test
	public void exportCopiesTheDatabaseIntoTheFolderShown() throws Exception {
		new File(root, "archive").mkdir();
		new File(root, "Zed.gpts").createNewFile();
		ExplorerExport export = exportScreen(48.85);
		// Folders come first, then files, each group ordered ignoring case: "archive" before
		// "Trips", "notes.txt" before "Zed.gpts".
		assertEquals(List.of("archive", "Trips", "notes.txt", "Zed.gpts"), names(export.fileList));
		assertEquals(List.of(R.drawable.folder, R.drawable.folder, R.drawable.other, R.drawable.db),
				icons(export.fileList));
		tap(export.fileList, "Trips");
		// Inside the empty Trips folder only the parent entry, shown as "/", is listed.
		assertEquals(List.of("/"), names(export.fileList));
		assertEquals(List.of(R.drawable._back), icons(export.fileList));
		export.fileNameInput.setText("trip");
		touch(export.exportLayout);
		// The typed name "trip" becomes trip.gpts, a byte-for-byte copy of the app database.
		assertArrayEquals(database(), Files.readAllBytes(new File(root, "Trips/trip.gpts").toPath()));
		// The toast joins dbSaveText and the target folder with a newline.
		assertEquals(GpsPosToSms.dbSaveText + "\n" + new File(root, "Trips"), ShadowToast.getTextOfLatestToast());
		// After the export the browser is back at the root, so an empty name writes
		// GpsPosToSms.gpts there, not in Trips.
		export.fileNameInput.setText("");
		touch(export.exportLayout);
		assertTrue(new File(root, "GpsPosToSms.gpts").exists());
	}

	@Test
	public void pickedExportIsDeletedOnlyWhenConfirmed() throws Exception {
		new File(root, "old.gpts").createNewFile();
		new File(root, "a.md").createNewFile();
		ExplorerExport export = exportScreen(48.85);
		tap(export.fileList, "a.md");
		assertEquals("a.md", export.fileNameInput.getText().toString());
		// A file that isn't a .gpts export is named in red and can't be deleted.
		assertEquals(Color.RED, export.fileNameInput.getCurrentTextColor());
		assertFalse(export.deleteButton.isEnabled());
		tap(export.fileList, "old.gpts");
		// Picking an export puts its name without .gpts in the field and enables delete.
		assertEquals("old", export.fileNameInput.getText().toString());
		assertTrue(export.deleteButton.isEnabled());
		touch(export.deleteButton);
		// No keeps the file and disables delete again, so the file must be picked again before
		// another delete.
		touch(export.noLayout);
		assertTrue(new File(root, "old.gpts").exists());
		assertFalse(export.deleteButton.isEnabled());
		tap(export.fileList, "old.gpts");
		touch(export.deleteButton);
		touch(export.yesLayout);
		assertFalse(new File(root, "old.gpts").exists());
		assertEquals(GpsPosToSms.fileDeleteText, ShadowToast.getTextOfLatestToast());
		// The list is reloaded after the delete, so the row is gone.
		assertFalse(names(export.fileList).contains("old.gpts"));
	}

	@Test
	public void importReplacesTheDatabaseWithTheExportedRows() throws Exception {
		ExplorerExport export = exportScreen(48.85);
		export.fileNameInput.setText("trip");
		// The export holds only the 48.85 fix; the 51.5 fix is saved after it.
		touch(export.exportLayout);
		fix(main, 51.5, -0.12);
		MainScreenTest.save(main);
		assertEquals(2, main.cordListView.getCount());
		touch(main.dbLayout);
		touch(main.dbImportLayout);
		ExplorerImport importer = open(main, ExplorerImport.class);
		tap(importer.fileList, "notes.txt");
		assertEquals(Color.RED, importer.titleView.getCurrentTextColor());
		assertFalse(importer.importButton.isEnabled());
		tap(importer.fileList, "trip.gpts");
		// The title shows the full path of the picked file: root plus "/trip.gpts".
		assertEquals(root + "/trip.gpts", importer.titleView.getText().toString());
		assertTrue(importer.importButton.isEnabled());
		touch(importer.importButton);
		assertEquals(GpsPosToSms.dbImportText, ShadowToast.getTextOfLatestToast());
		assertTrue(importer.isFinishing());
		// Handing the importer's result to main runs onActivityResult, which reloads the list.
		shadowOf(main).receiveResult(importer.getIntent(),
				shadowOf(importer).getResultCode(), shadowOf(importer).getResultIntent());
		// Two rows become one, so the import replaced the database rather than adding to it.
		assertEquals(1, main.cordListView.getCount());
		assertEquals("48.85", ((HashMap) main.cordListView.getItemAtPosition(0)).get("lalt"));
	}
}

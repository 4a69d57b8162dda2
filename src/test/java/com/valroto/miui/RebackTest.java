/*
 * Checks Reback, which lists the slash-terminated entries held in the reback column of row 1 of
 * its data table. A tapped entry is moved into another column through a popup menu. Each test
 * starts from a deleted database file, writes the reback column directly and calls init so the
 * list reads it again.
 */
package com.valroto.miui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RebackTest
{
	Reback reback;
	ListView list;

	/** A new install: no database file, so Reback creates it with an empty list. */
	@Before
	public void newInstall()
	{
		new File("/data/data/com.valroto.miui/database/miui.db").delete();
		reback = Robolectric.buildActivity(Reback.class).setup().get();
		list = (ListView) reback.findViewById(R.id.reback);
		assertEquals(0, list.getAdapter().getCount());
	}

	void seed(String entries)
	{
		// Each entry ends in a slash, so a/bb/ccc/ is three rows.
		reback.db.execSQL("update data set reback=? where id=1", new Object[]{ entries });
		reback.init();
	}

	void move(int row, int menuId)
	{
		// Lays the rows out, so the popup has its anchor.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(list).performItemClick(row);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// Calls the menu listener directly with the chosen item, as a tap on that item would.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuId));
	}

	String column(String name)
	{
		Cursor c = reback.db.rawQuery("select " + name + " from data where id=1", null);
		// Relies on row 1 existing; with no rows, moveToFirst fails and getString throws.
		c.moveToFirst();
		return c.getString(0);
	}

	@Test
	public void movesTheTappedEntryIntoTheChosenColumn()
	{
		seed("a/bb/ccc/");
		assertEquals(3, list.getAdapter().getCount());
		move(1, R.id.net);
		// Moved entries are appended to the target column in the order moved, so net becomes bb/
		// and then bb/a/.
		assertEquals("a/ccc/", column("reback"));
		assertEquals("bb/", column("net"));
		assertEquals(2, list.getAdapter().getCount());
		move(0, R.id.net);
		assertEquals("bb/a/", column("net"));
	}

	@Test
	public void otherGoesToElsethingAndTheLastMoveEmptiesTheList()
	{
		seed("only/");
		move(0, R.id.elsething);
		assertEquals("only/", column("elsething"));
		// Moving the last entry leaves an empty string, not null, in the reback column.
		assertEquals("", column("reback"));
		assertEquals(0, list.getAdapter().getCount());
	}
}

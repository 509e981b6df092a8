package com.weldazo.avis.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;



import com.weldazo.avis.AppHost;
import com.weldazo.avis.provider.era.EraContentValues;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.images.ImagesContentValues;
import com.weldazo.avis.provider.images.ImagesSelection;
import com.weldazo.avis.provider.signature.SignatureContentValues;
import com.weldazo.avis.provider.signature.SignatureCursor;
import com.weldazo.avis.provider.signature.SignatureSelection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        AppHost.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.resetDatabase();
    }

    private long insertEra(long eraNumber, long subNo) {
        Uri uri = new EraContentValues().putEraNumber(eraNumber).putSubNo(subNo).putGuestName("Guest " + eraNumber)
                .putStatus(1).putSecondaryStatus(0).insert(resolver);
        return ContentUris.parseId(uri);
    }

    @Test
    public void eraAndChildRows_insertQueryJoinUpdateAndCascadeDelete() {
        long eraId = insertEra(1001, 2);
        insertEra(1002, 0);
        new SignatureContentValues().putEraId(eraId).putPath("/sig.png").putImageStatus(1).putTime(5L).insert(resolver);
        new ImagesContentValues().putEraId(eraId).putPath("/a.jpg").putImageStatus(0).insert(resolver);

        // the child selection filters on era columns through the provider's join
        SignatureCursor sig = new SignatureSelection().eraEraNumber(1001).and().eraSubNo(2).query(resolver);
        assertTrue(sig.moveToFirst());
        assertEquals(1, sig.getCount());
        assertEquals("/sig.png", sig.getPath());
        assertEquals(Integer.valueOf(1), sig.getImageStatus());
        assertEquals("Guest 1001", sig.getEraGuestName());
        sig.close();

        // update through the typed values and selection
        int updated = new EraContentValues().putSecondaryStatus(4).update(resolver, new EraSelection().eraNumber(1001L));
        assertEquals(1, updated);
        EraCursor era = new EraSelection().eraNumber(1001L).and().subNo(2L).query(resolver);
        assertTrue(era.moveToFirst());
        assertEquals(Integer.valueOf(4), era.getSecondaryStatus());
        era.close();

        // deleting the era takes its child rows with it, and leaves the other era alone
        assertEquals(1, new EraSelection().id(eraId).delete(resolver));
        Cursor images = new ImagesSelection().eraId(eraId).query(resolver, new String[]{"_id"});
        assertEquals(0, images.getCount());
        images.close();
        Cursor left = new EraSelection().query(resolver);
        assertEquals(1, left.getCount());
        left.close();
    }

    @Test
    public void selection_inNotEqualsNullAndLike() {
        insertEra(1, 0);
        insertEra(2, 0);
        insertEra(3, 0);
        assertEquals(2, count(new EraSelection().eraNumber(1L, 3L)));
        assertEquals(2, count(new EraSelection().eraNumberNot(2L)));
        assertEquals(3, count(new EraSelection().guestNameLike("Guest %")));
        assertEquals(1, count(new EraSelection().guestNameEndsWith("2").or().guestNameStartsWith("x")));
        assertEquals(3, count(new EraSelection().vehicleNumber((String) null)));
        // an empty selection deletes every row
        assertEquals(3, new EraSelection().delete(resolver));
    }

    private int count(EraSelection selection) {
        EraCursor c = selection.query(resolver);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void olderDatabase_isUpgradedOnOpen() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("avis.db"), null);
        db.execSQL("CREATE TABLE era ( _id INTEGER PRIMARY KEY AUTOINCREMENT, era_number INTEGER NOT NULL, "
                + "sub_no INTEGER NOT NULL DEFAULT -1, guest_name TEXT )");
        db.execSQL("CREATE TABLE images ( _id INTEGER PRIMARY KEY AUTOINCREMENT, era_id INTEGER NOT NULL, path TEXT, "
                + "image_status INTEGER )");
        db.execSQL("INSERT INTO era (era_number, sub_no, guest_name) VALUES (77, 0, 'Old')");
        db.execSQL("INSERT INTO images (era_id, path, image_status) VALUES (1, '/old.jpg', 0)");
        db.setVersion(2);
        db.close();

        EraCursor era = new EraSelection().eraNumber(77L).query(resolver);
        assertTrue(era.moveToFirst());
        assertEquals("Old", era.getGuestName());
        assertEquals(-1L, era.getJourneyCloseTime());
        era.close();

        SQLiteDatabase upgraded = AvisSQLiteOpenHelper.getInstance(context).getReadableDatabase();
        assertEquals(9, upgraded.getVersion());
        assertTrue(columns(upgraded, "images").contains("time"));
        assertTrue(columns(upgraded, "feedback").contains("ans10"));
        assertFalse(columns(upgraded, "otp_status").isEmpty());
        assertTrue(columns(upgraded, "status_update").contains("secondary_status_to"));
        Cursor images = new ImagesSelection().path("/old.jpg").query(resolver, new String[]{"_id"});
        assertNotNull(images);
        assertEquals(1, images.getCount());
        images.close();
    }

    private static Set<String> columns(SQLiteDatabase db, String table) {
        Set<String> res = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) res.add(c.getString(1));
        }
        return res;
    }
}

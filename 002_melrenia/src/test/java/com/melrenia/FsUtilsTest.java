/*
 * Tests the Firestore helpers against a scratch collection, TEST_FS_UTILS, using documents built
 * from key-value maps. The tests follow one document through create, save, update and delete, and
 * show that update on a missing id creates nothing. Queries filter by a random tag so only this
 * run's documents count. The id helpers are checked to generate ids without writing any document.
 */
package com.melrenia;

import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.QuerySnapshot;
import com.melrenia.fs.utils.FSAutoId;
import com.melrenia.fs.utils.FSId;
import com.melrenia.fs.utils.FSQuery;
import com.melrenia.fs.utils.FSUpdate;
import com.peasx.desktop.conf.Application;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static com.melrenia.TestData.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * The Firestore helpers: FSUpdate, FSQuery, FSId and FSAutoId.
 */
class FsUtilsTest {

    private static final String COLLECTION = "TEST_FS_UTILS";

    @BeforeAll
    static void env() {
        TestEnv.init();
    }

    /**
     * Turns alternating key and value arguments into a map; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    @Test
    void createSaveUpdateAndDeleteADocument() {
        FSUpdate<Map<String, Object>> fs = new FSUpdate<>(COLLECTION);
        String id = fs.create(map("a", 1L, "b", 2L));
        assertEquals(2L, doc(COLLECTION, id).getLong("b"));

        // save with a new model must return a positive count and leave "a" stored as 3.
        assertTrue(fs.setModel(map("a", 3L)).save(id) > 0);
        assertEquals(3L, doc(COLLECTION, id).getLong("a"));

        // update merges fields: "a" stays 3 beside the new "c", and the stored document also
        // carries the current company's appCompanyId and a positive updateOn.
        assertTrue(fs.update(id, map("c", 4L)) > 0);
        DocumentSnapshot updated = doc(COLLECTION, id);
        assertEquals(3L, updated.getLong("a"));
        assertEquals(4L, updated.getLong("c"));
        assertEquals(Application.FS_COMPANY_ID, updated.getString("appCompanyId"));
        assertTrue(updated.getLong("updateOn") > 0);

        fs.delete(id);
        // The delete is awaited by polling, since the test does not rely on it having finished
        // when fs.delete returns.
        TestEnv.waitFor("document deleted", () -> !doc(COLLECTION, id).exists());
    }

    @Test
    void updateOfAMissingDocumentGivesZeroAndCreatesNothing() {
        String missing = uid("NO-DOC");
        assertEquals(0, new FSUpdate<>(COLLECTION).update(missing, map("a", 1L)));
        assertFalse(doc(COLLECTION, missing).exists());
    }

    private static QuerySnapshot query(String tag) {
        FSQuery q = new FSQuery(COLLECTION);
        return q.getSnapshot(q.ref().whereEqualTo("tag", tag));
    }

    @Test
    void queryGivesTheMatchingDocuments() {
        String tag = uid("TAG");
        add(COLLECTION, map("tag", tag, "n", 1L));
        add(COLLECTION, map("tag", tag, "n", 2L));
        add(COLLECTION, map("tag", uid("TAG"), "n", 3L));
        assertEquals(2, query(tag).size());
    }

    @Test
    void idsAreNewOnEachCallAndWriteNothing() {
        String a = FSId.getFsId(COLLECTION);
        String b = new FSAutoId(COLLECTION).getId();
        // Both helpers give 20-character ids that differ on each call, and neither id has a
        // document behind it.
        assertEquals(20, a.length());
        assertEquals(20, b.length());
        assertNotEquals(a, FSId.getFsId(COLLECTION));
        assertNotEquals(b, new FSAutoId(COLLECTION).getId());
        assertFalse(doc(COLLECTION, a).exists());
        assertFalse(doc(COLLECTION, b).exists());
    }
}

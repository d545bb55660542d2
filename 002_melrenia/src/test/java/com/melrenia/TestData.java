package com.melrenia;

import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.melrenia.db.inv.master.db.InvLoader;
import com.melrenia.db.inv.master.fs.Fs_InvMaster;
import com.melrenia.db.kot.fs.SaveKOT;
import com.melrenia.db.models.PickedItem;
import com.melrenia.db.models.inv.InvCategory;
import com.melrenia.db.models.inv.InvMaster;
import com.melrenia.db.models.restro.RestroKotMaster;
import com.melrenia.db.models.restro.RestroTable;
import com.melrenia.db.rtable.fs.FSRestroTable_Save;
import com.melrenia.fs.utils.FSObject;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;
import com.peasx.desktop.db2.query.DbUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The tests' own reads and writes: Firestore straight through the SDK, the local H2 tables by id,
 * unique names, a company of its own for the tests that must stay out of the live sync, and the
 * rows that the tests of both parts start from (tables, groups and categories, items, KOTs).
 */
public final class TestData {

    private TestData() {
    }

    public static String uid(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    public static Firestore fs() {
        return FirestoreClient.getFirestore();
    }

    public static DocumentSnapshot doc(String collection, String id) {
        return new FSObject(collection).getById(id);
    }

    public static <T> T read(String collection, String id, Class<T> type) {
        return doc(collection, id).toObject(type);
    }

    public static void put(String collection, String id, Object model) {
        try {
            fs().collection(collection).document(id).set(model).get();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    public static String add(String collection, Object model) {
        try {
            return fs().collection(collection).add(model).get().getId();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The current company's documents of the collection whose field has the value.
     */
    public static List<QueryDocumentSnapshot> companyDocs(String collection, String field, Object value) {
        try {
            return fs().collection(collection).whereEqualTo("appCompanyId", Application.FS_COMPANY_ID)
                    .whereEqualTo(field, value).get().get().getDocuments();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Rows of the local table with the id.
     */
    public static int localRows(String table, String id) {
        return Integer.parseInt(new DbLoader().setQuery("SELECT COUNT(*) FROM " + table + " WHERE ID = ?")
                .bindParam(1, id).getStringValue(1));
    }

    /** A restaurant table inserted in Firestore as the table screen inserts it; its id set. */
    public static RestroTable table(String name, String status, double value) {
        RestroTable t = new RestroTable();
        t.setTblName(name);
        t.setTblType("TABLE");
        t.setStatus(status);
        t.setCurrValue(value);
        t.setId(new FSRestroTable_Save().insert(t));
        return t;
    }

    /** An item group ("GROUP") or category ("CATEGORY") of the company, saved locally as the sync saves it. */
    public static InvCategory category(String type, String name) {
        TestEnv.init();
        InvCategory c = new InvCategory();
        c.setId(uid(type));
        c.setAppCompanyId(Application.FS_COMPANY_ID);
        c.setCategoryName(name);
        c.setCategoryType(type);
        c.setIsActive("Y");
        c.setUpdateOn(System.currentTimeMillis());
        new DbUpdater().save(c);
        return c;
    }

    /** The item inserted in Firestore as the item screen inserts it, once synced locally; its id set. */
    public static InvMaster item(InvMaster inv) {
        TestEnv.listen();
        inv.setId(new Fs_InvMaster().insert(inv));
        TestEnv.waitFor("item synced", () -> !new InvLoader().getInventory(inv.getId()).getId().isEmpty());
        return inv;
    }

    /** A KOT line as the KOT screen picks it. */
    public static PickedItem picked(String itemId, String name, double price, int qnty) {
        PickedItem p = new PickedItem();
        p.setItemId(itemId);
        p.setItemName(name);
        p.setPrice(price);
        p.setUnit("NOS");
        p.setQnty(qnty);
        p.setAmount(price * qnty);
        return p;
    }

    /** A KOT of the table saved as the KOT screen saves it, the signed-in user its waiter. */
    public static RestroKotMaster kot(RestroTable table, PickedItem... items) {
        SaveKOT save = new SaveKOT(new ArrayList<>(List.of(items))).setRestroTable(table)
                .setWaiter(Application.FS_USER_ID, Application.USER_NAME);
        save.save();
        return save.getMaster();
    }

    public interface Body {
        void run() throws Exception;
    }

    /**
     * Runs the body as a new company of its own: the live sync follows the test company only, so
     * what the body finds locally was brought there by the calls it makes.
     */
    public static void asOtherCompany(Body body) throws Exception {
        String company = Application.FS_COMPANY_ID;
        Application.FS_COMPANY_ID = uid(company);
        try {
            body.run();
        } finally {
            Application.FS_COMPANY_ID = company;
        }
    }
}

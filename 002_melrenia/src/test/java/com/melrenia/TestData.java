package com.melrenia;

import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;
import com.melrenia.fs.utils.FSObject;
import com.peasx.desktop.conf.Application;
import com.peasx.desktop.db2.query.DbLoader;

import java.util.List;
import java.util.UUID;

/**
 * The tests' own reads and writes: Firestore straight through the SDK, the local H2 tables by id,
 * unique names, and a company of its own for the tests that must stay out of the live sync.
 */
final class TestData {


    private TestData() {
    }

    static String uid(String prefix) {
        return prefix + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    static Firestore fs() {
        return FirestoreClient.getFirestore();
    }

    static DocumentSnapshot doc(String collection, String id) {
        return new FSObject(collection).getById(id);
    }

    static <T> T read(String collection, String id, Class<T> type) {
        return doc(collection, id).toObject(type);
    }

    static void put(String collection, String id, Object model) {
        try {
            fs().collection(collection).document(id).set(model).get();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    static String add(String collection, Object model) {
        try {
            return fs().collection(collection).add(model).get().getId();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * The current company's documents of the collection whose field has the value.
     */
    static List<QueryDocumentSnapshot> companyDocs(String collection, String field, Object value) {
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
    static int localRows(String table, String id) {
        return Integer.parseInt(new DbLoader().setQuery("SELECT COUNT(*) FROM " + table + " WHERE ID = ?")
                .bindParam(1, id).getStringValue(1));
    }

    interface Body {
        void run() throws Exception;
    }

    /**
     * Runs the body as a new company of its own: the live sync follows the test company only, so
     * what the body finds locally was brought there by the calls it makes.
     */
    static void asOtherCompany(Body body) throws Exception {
        String company = Application.FS_COMPANY_ID;
        Application.FS_COMPANY_ID = uid(company);
        try {
            body.run();
        } finally {
            Application.FS_COMPANY_ID = company;
        }
    }
}

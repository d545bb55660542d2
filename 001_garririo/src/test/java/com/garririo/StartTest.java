package com.garririo;

import com.garririo.dboard.ui.Dashboard;
import com.melrenia.TestData;
import com.melrenia.TestEnv;
import com.melrenia.db.models.vch.VchMaster;
import com.melrenia.db.vch.db.VchMasterL;
import com.melrenia.db.vch.db.VchSetupL;
import com.peasx.desktop.conf.Application;

import java.util.Arrays;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    @Test
    void startShowsMainWindowRunsStartSequenceAndOpensDashboardAndMenuOpensScreens() {
        // the first test of its JVM (run order alphabetical): nothing local yet, as on a fresh data/
        TestEnv.init();
        String today = voucher(System.currentTimeMillis());
        String older = voucher(System.currentTimeMillis() - 3 * 86400000L);
        Start window = UiTest.onEdt(() -> Start.start());
        TestEnv.startedByProgram();

        assertEquals(Application.COMPANY_NAME, window.getTitle());
        JDesktopPane desktop = UiTest.find(window.getContentPane(), JDesktopPane.class, d -> true);
        TestEnv.waitFor("dashboard", () -> UiTest.onEdt(() ->
                Arrays.stream(desktop.getAllFrames()).anyMatch(f -> f instanceof Dashboard && f.isVisible())));
        // the default voucher types reached the company's setups, and the sync brought them home
        TestEnv.waitFor("voucher setups", () -> !new VchSetupL().getVchTypes().isEmpty());
        // the pulls brought the cloud's vouchers of the last days, the older one too
        assertEquals(today, new VchMasterL().getMaster(today).getId());
        assertEquals(older, new VchMasterL().getMaster(older).getId());

        // every menu entry opens its screen on the desktop
        JMenuBar bar = window.getJMenuBar();
        int entries = 0;
        for (int m = 0; m < bar.getMenuCount(); m++) {
            JMenu menu = bar.getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++) {
                int before = UiTest.onEdt(() -> desktop.getAllFrames().length);
                int item = i;
                UiTest.onEdt(() -> menu.getItem(item).doClick());
                assertEquals(before + 1, (int) UiTest.onEdt(() -> desktop.getAllFrames().length), menu.getItem(i).getText());
                assertTrue(UiTest.onEdt(() -> desktop.getSelectedFrame().isVisible()), menu.getItem(i).getText());
                entries++;
            }
        }
        assertEquals(13, entries);
    }

    /** A voucher of the company in the cloud, last updated at that time; returns its id. */
    private static String voucher(long updateOn) {
        VchMaster vch = new VchMaster();
        vch.setId("START-" + updateOn);
        vch.setAppCompanyId(Application.FS_COMPANY_ID);
        vch.setLongDate(updateOn);
        vch.setUpdateOn(updateOn);
        TestData.put("RESTRO_VCH_MASTER", vch.getId(), vch);
        return vch.getId();
    }
}

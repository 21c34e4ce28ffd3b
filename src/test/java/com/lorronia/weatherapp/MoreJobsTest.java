/*
 * Robolectric tests that drive MainActivity and the screens it opens, checking the update popup
 * and its download, the 更多 services grid, the settings screen, the 国际 tab and the push landing
 * screen. Every test starts by calling TestSupport.server() and then builds screens through the
 * shared helpers. main() stores ylvideo_status before building MainActivity, because the main
 * screen reads that preference while it sets up. tap() and open() work as a pair: tap() clicks
 * something that starts an activity, and open() builds that activity from the intent it recorded.
 * Some tests set the package versionCode first, which decides whether the update popup appears.
 */
package com.lorronia.weatherapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lorronia.weatherapp.activity.MainActivity;
import com.lorronia.weatherapp.activity.MipushTestActivity;
import com.lorronia.weatherapp.activity.PrivacyActivity;
import com.lorronia.weatherapp.activity.ServerWebActivity;
import com.lorronia.weatherapp.activity.ServiceAgreementActivity;
import com.lorronia.weatherapp.activity.SettingActivity;
import com.lorronia.weatherapp.fragment.TodayFragment;
import com.lorronia.weatherapp.server.DownFileService;
import com.lorronia.weatherapp.utils.SPUtil;
import com.xianwan.sdklibrary.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import standin.server.StandInServer;

/** S6-S10: update download, 更多 tab, settings, 国际 tab, push landing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreJobsTest {
    /**
     * Every helper reads and writes preferences, package info and started intents through this one
     * Application. Robolectric provides a fresh one for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test so that calls made while a screen sets up get answers. Tests that
        // need failures call StandInServer.down() after this.
        TestSupport.server();
    }

    private MainActivity main(String ylvideoStatus) {
        // The value has to be stored before setup(), since MainActivity reads it while it is
        // created. For example, "0" gives the bar that contains 更多, which s7 taps.
        SPUtil.put(app, "ylvideo_status", ylvideoStatus);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Makes the installed version the server's latest (2), so no update popup comes up. */
    private void upToDate() {
        // This changes the shadow package info in place, so the new code lasts for the rest of the
        // test. s6_noPopup... sets it back to 1 by the same route.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
    }

    /** Taps the clickable view holding text, then idles. */
    private static void tap(String text) {
        // Climbs from the view that shows the text up to its first clickable ancestor. Labels
        // inside a row or button therefore reach the handler that the row or button owns.
        View v = TestSupport.find(text, false);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        TestSupport.idle();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Builds the activity from the intent that TestSupport.nextStarted returns for cls. The
        // new screen therefore receives the extras its caller set, such as a title or a URL.
        return Robolectric.buildActivity(cls, TestSupport.nextStarted(cls)).setup().get();
    }

    @Test
    public void s6_newerVersionPopupDownloadsWithProgressThenOffersInstall() {
        MainActivity main = main("1");
        // With ylvideo_status "1" and the default versionCode, the popup comes up after the update
        // check answers. The next line checks that the release notes from that answer are shown
        // word for word.
        TestSupport.waitFor(() -> TestSupport.find("检测到新版本", false) != null);
        assertNotNull(TestSupport.find("1. 新增15天空气质量预报\n2. 优化城市管理\n3. 修复已知问题", false));
        tap("立即更新");
        assertNull(TestSupport.find("检测到新版本", false));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The dialog's maximum, 262144, is the same figure the downloaded file's length is checked
        // against at the end.
        assertEquals(262144, progress.getMax());

        // Robolectric only records started services: run the started DownFileService here, with
        // FileDownloader's own service bound in this process and some free space on the shadow disk.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 1000, 1000);
        Intent started;
        // Pops recorded service starts until it reaches DownFileService. If that service was never
        // started, getNextStartedService returns null and the test fails on getComponent().
        do started = shadowOf(app).getNextStartedService();
        while (!DownFileService.class.getName().equals(started.getComponent().getClassName()));
        // Registers the binder of FileDownloader's separate-process service under its
        // ComponentName, so a bindService call in this process receives it directly.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        // Delivers the recorded intent to onStartCommand with flags 0 and startId 1, which starts
        // the download.
        Robolectric.buildService(DownFileService.class, started).create().startCommand(0, 1);

        // FileDownloader hands its callbacks to the main looper with a short delay: move its clock.
        Intent[] install = new Intent[1];
        // Each check moves the clock 50 ms and pops one started activity. Activities that are not
        // ACTION_VIEW are dropped, and waiting ends at the install intent.
        TestSupport.waitFor(() -> {
            TestSupport.advance(50);
            install[0] = shadowOf(app).getNextStartedActivity();
            return install[0] != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file is written under AppUtils.getAppPath with exactly the byte count that the
        // progress maximum announced.
        assertEquals(262144, new File(AppUtils.getAppPath(app), "weather-1.1.0.apk").length());
        assertTrue(install[0].getData().toString().endsWith("weather-1.1.0.apk"));
        assertTrue(progress.getProgress() > 0);
        assertFalse(progress.isShowing());
        // Once the download has finished, DownFileService clears its static listener and the
        // dialog is dismissed.
        assertNull(DownFileService.listener);
        // Unbinds so the FileDownloader binding made here does not carry into the next test.
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void s6_notNowClosesThePopup() {
        MainActivity main = main("1");
        TestSupport.waitFor(() -> TestSupport.find("暂不更新", false) != null);
        tap("暂不更新");
        assertNull(TestSupport.find("检测到新版本", false));
        TestSupport.advance(500);
        // About 500 ms after the popup closes, the view_fade overlay behind it has gone.
        assertEquals(View.GONE, main.findViewById(R.id.view_fade).getVisibility());
    }

    @Test
    public void s6_noPopupWhenUpToDateOrTheCheckFails() {
        upToDate();
        main("1");
        // With the installed code equal to the latest, no popup appears after 1500 ms.
        TestSupport.settle(1500);
        assertNull(TestSupport.find("检测到新版本", false));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 1;
        // An older installed code would normally trigger the popup, but with the server down the
        // check fails and still shows nothing.
        StandInServer.down();
        main("1");
        TestSupport.settle(1500);
        assertNull(TestSupport.find("检测到新版本", false));
    }

    @Test
    public void s7_moreTabShowsLifeServicesThatOpenTheirPagesAndSettings() {
        upToDate();
        MainActivity main = main("0");
        tap("更多");
        RecyclerView grid = main.findViewById(R.id.rv_server);
        // With ylvideo_status "0", the 更多 tab's rv_server grid lists 8 services.
        assertEquals(8, grid.getAdapter().getItemCount());
        TestSupport.screenshot(main, "more_tab");
        tap("宠物");
        // Tapping 宠物 starts ServerWebActivity. Its title must match the tapped item, and its
        // WebView must load that service's fixed list address.
        ServerWebActivity web = open(ServerWebActivity.class);
        assertEquals("宠物", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://luna.58.com/list.shtml?plat=m&city=gz&cate=cat&-15=20&psid=null&cid=c9f27ff4-dd45-4a7d-8f0f-6136cadbfc0b",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The back icon finishes the web page, which is what lets the next tap reach 设置 on the 更多
        // tab again.
        web.findViewById(R.id.icon_back).performClick();
        assertTrue(web.isFinishing());
        tap("设置");
        TestSupport.nextStarted(SettingActivity.class);
    }

    @Test
    public void s8_settingsShowsVersionAndOpensAgreementAndPrivacy() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen shows the installed version name with a V prefix.
        assertEquals("V1.0.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        TestSupport.screenshot(setting, "more_settings");
        tap("用户协议");
        // The agreement screen has to be opened and built here because the 隐私政策 entry tapped next
        // belongs to that screen.
        open(ServiceAgreementActivity.class);
        tap("隐私政策");
        TestSupport.nextStarted(PrivacyActivity.class);
    }

    @Test
    public void s9_internationalTabShowsItsTabsAndPageGrids() {
        upToDate();
        SPUtil.put(app, "ylvideo_status", "1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap("国际");
        // The 国际 tab shows four region tabs, and the first page's grid shows a cell labelled 0-7.
        for (String tab : new String[]{"亚洲", "欧洲", "美洲", "大洋洲"}) assertNotNull(tab, TestSupport.find(tab, false));
        assertNotNull(TestSupport.find("0-7", false));
        tap("大洋洲");
        TestSupport.advance(1000);
        // Tapping 大洋洲 moves the pager to index 3 once a second has passed, and that page's grid
        // shows 3-0.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull(TestSupport.find("3-0", false));
        TestSupport.screenshot(main, "more_international");
        // The system rebuilds the pages (as on rotation) with their own index; the replaced 今日 page
        // drops an ad-switch reply that comes in late.
        TodayFragment replaced = TodayFragment.todayFragment;
        // Lets the answers already on their way arrive before recreate(). Only the ad-switch reply
        // that comes after this is late.
        TestSupport.answersArrived();
        controller.recreate();
        tap("国际");
        assertNotNull(TestSupport.find("3-0", false));
        // Sends the failure reply to the TodayFragment from before recreate(). The test requires
        // that this call does not throw.
        replaced.getALLAdstatusFail("超时");
    }

    @Test
    public void s10_pushLandingShowsTheBody() {
        // The extra is a JSON body with ticker and text fields.
        String body = "{\"body\":{\"ticker\":\"暴雨预警\",\"text\":\"广州发布暴雨黄色预警\"}}";
        MipushTestActivity push = Robolectric.buildActivity(MipushTestActivity.class,
                new Intent(app, MipushTestActivity.class).putExtra("body", body)).setup().get();
        // The landing screen shows the raw extra exactly as it was passed in, without parsing it.
        assertEquals(body, ((TextView) push.findViewById(R.id.tv_msg)).getText().toString());
    }
}

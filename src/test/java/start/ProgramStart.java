package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Does the host's part of a phone's start: the Application is already created by Robolectric from
 * the manifest; this launches the manifest's MAIN/LAUNCHER activity, follows the activities it
 * starts, draws the screen to target/PROGRAM-start.png and prints the texts on it.
 */
public final class ProgramStart {
    private ProgramStart() {
    }

    /**
     * On a phone a content provider sees its own app as the caller of the app's own queries;
     * Robolectric gives it no calling package. This plays the phone's part for the provider of
     * AUTHORITY.
     */
    public static void callOwnProviderAsTheApp(Application app, String authority) {
        callProviderAs(app, authority, app.getPackageName());
    }

    /** The provider of AUTHORITY sees CALLING_PACKAGE as the caller of the queries that follow. */
    public static void callProviderAs(Application app, String authority, String callingPackage) {
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(authority);
        shadowOf(client.getLocalContentProvider()).setCallingPackage(callingPackage);
        client.close();
    }

    /** Installs an app whose one activity answers FILTER; LABEL (or, when null, the package name) names both. */
    public static ActivityInfo install(Application app, String packageName, String className, String label, IntentFilter filter) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = className;
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        activity.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addOrUpdateActivity(activity);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName(packageName, className), filter);
        return activity;
    }

    /** Installs a launchable app; Robolectric's LauncherApps does not read the package manager, so it is listed there too, as the system would. */
    public static ComponentName installLaunchable(Application app, String packageName, String className, String label) {
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityInfo activity = install(app, packageName, className, label, launcher);
        LauncherActivityInfo launcherInfo = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(activity, null, Process.myUserHandle())));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launcherInfo);
        return new ComponentName(packageName, className);
    }

    static Activity run(String program) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        if (app.getPackageName().equals("com.belrero.adaptiveiconpack")) {
            callOwnProviderAsTheApp(app, "com.belrero.adaptiveiconpack.api");
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        Activity activity = null;
        while (intent != null) {
            System.out.println("Launching " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Lets work that the screen started on background threads land, as a phone's first
        // seconds would.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawn twice: what fades in from its first draw shows on the second.
        screen.draw(new Canvas(bitmap));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", program + "-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getName() + " drawn to " + png.getPath());
        System.out.println("Texts on screen:");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        return activity;
    }

    /** The texts of the visible text views under VIEW, in drawing order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

/*
 * Drives one Robolectric test that finds the launcher activity and the input method service
 * through the package manager instead of naming them, so it follows whatever the manifest
 * declares. A local TranslationServer starts first, and its port goes into Constant.LINK so the
 * app's translate requests reach it. The activity is built to the visible state and drawn. Then
 * the service is created, given an EditText's input connection by showInputView, and drawn too.
 * Each drawing is saved as a PNG by save.
 */
package com.teltator.hebrewkeyboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import com.teltator.hebrewkeyboard.Utils.Constant
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import translationservice.TranslationServer
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part, and no more: starts the activity that the manifest names MAIN/LAUNCHER, and the
 * input method service that the manifest declares, showing its input view for a text field, then
 * saves what each shows under target/. The translation stand-in (stubs/) serves the app meanwhile.
 * Run by `mvn -q test -Dtest=AppStart`; surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // The translation service the app talks to: the stand-in on this machine.
        val server = TranslationServer.start(0)
        // The port is read back from the server, so the link matches whatever port it ended up on.
        Constant.LINK = "http://127.0.0.1:${server.port}/translate?"
        val context = RuntimeEnvironment.getApplication()
        val pm = context.packageManager

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // first() throws if no launcher activity is declared, which fails the test at once.
        val activityInfo = pm.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(context, activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(activityInfo.name) as Class<Activity>
        // setup takes the activity through create, start and resume, and visible attaches its
        // window so the decor view gets measured and laid out.
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().visible().get()
        // Idling the main looper runs any posted work before the view is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        save(activity.window.decorView, "MainActivity")

        val ime = Intent("android.view.InputMethod").setPackage(context.packageName)
        val serviceInfo = pm.queryIntentServices(ime, 0).first().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(serviceInfo.name) as Class<InputMethodService>
        // Only create is called here; the input view appears through showInputView below.
        val service = Robolectric.buildService(serviceClass, ime).create().get()
        showInputView(service, EditText(activity))
        val inputView = service.window.window!!.decorView
        save(inputView, "SoftKeyboard")
        server.stop()
    }

    companion object {
        /**
         * The system's part for an input method: starts input on [field]'s own input connection
         * (as InputMethodManager does through the service's InputMethod interface) and asks the
         * service to show its input view.
         */
        fun showInputView(service: InputMethodService, field: EditText) {
            // The EditText fills editorInfo with its input type and options when it builds the
            // connection, and the service then receives both.
            val editorInfo = EditorInfo()
            val connection = field.onCreateInputConnection(editorInfo)
            val inputMethod = service.onCreateInputMethodInterface() as InputMethodService.InputMethodImpl
            inputMethod.startInput(connection, editorInfo)
            // The window token the system gives the input method window (attachToken needs a
            // display area that Robolectric lacks).
            ReflectionHelpers.callInstanceMethod<Any>(service.window, "setToken",
                ReflectionHelpers.ClassParameter.from(IBinder::class.java, Binder()))
            // What the system sends when the field asks for the keyboard.
            inputMethod.showSoftInputWithToken(InputMethod.SHOW_EXPLICIT, null, Binder(), null)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun save(view: View, name: String) {
        // A view with zero width has not been laid out, as with the input method window, so it is
        // measured at the screen's width with unlimited height and then laid out.
        if (view.width == 0) {
            val width = view.resources.displayMetrics.widthPixels
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // maxOf keeps a zero-height view from making createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, maxOf(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
        // White is painted first, so transparent parts come out white in the PNG.
        bitmap.eraseColor(Color.WHITE)
        view.draw(Canvas(bitmap))
        // The relative path resolves against the working directory of the test run.
        File("target").mkdirs()
        FileOutputStream(File("target", "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: ${view.javaClass.simpleName} of $name drawn to target/$name.png (${bitmap.width}x${bitmap.height})")
    }
}

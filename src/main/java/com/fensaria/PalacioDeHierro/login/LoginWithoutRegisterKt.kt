/*
 * Runs a login screen. The email and password are checked, the password is encrypted through
 * AppDelegate and sent to Connection.ConnectionLogin. On success the credentials and a 30-day
 * expiry are saved in the "igsBBVA" preferences, and Downloader.UserExpedientsDownloader runs
 * before PlanActivity opens. The screen also opens RegisterDataActivity with a type read from
 * DBManager config, plays a bundled help video, asks for runtime permissions, closes the splash
 * screen and finishes itself on an "end_activLoginWithoutReg" broadcast. AppDelegate.actActivity
 * is pointed at this instance in onCreate and onResume, and the DBManager and preference calls
 * read it.
 */
package com.fensaria.PalacioDeHierro.login

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.firebase.Firebase
import com.google.firebase.appcheck.appCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.safetynet.SafetyNetAppCheckProviderFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.initialize
import com.fensaria.PalacioDeHierro.BuildConfig
import com.fensaria.PalacioDeHierro.R
import com.fensaria.PalacioDeHierro.app.AppDelegate
import com.fensaria.PalacioDeHierro.database.DBManager
import com.fensaria.PalacioDeHierro.databinding.ActivityLoginWithoutRegisterKtBinding
import com.fensaria.PalacioDeHierro.groups.PlanActivity
import com.fensaria.PalacioDeHierro.tools.Connection
import com.fensaria.PalacioDeHierro.tools.Downloader
import com.fensaria.PalacioDeHierro.tools.MessageManager
import io.sentry.Sentry
import java.util.Calendar

/**
 * Registers its broadcast receiver in onCreate and releases it in onDestroy, so the receiver is
 * tied to one activity lifetime.
 */
class LoginWithoutRegisterKt : AppCompatActivity() {

    /**
     * Read once when the instance is built, before onCreate assigns AppDelegate.actActivity =
     * this, so it holds whatever AppDelegate pointed to at construction and may be null; that is
     * why every use goes through ?.
     */
    private val actActivity: Activity?              = AppDelegate.actActivity

    /**
     * The same request code is used for the first permission request and for every re-request, and
     * onRequestPermissionsResult only acts on this code.
     */
    private var REQUEST_PERM: Int                   = 0

    //
    // UI Fields
    lateinit var binding : ActivityLoginWithoutRegisterKtBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up view binding
        binding = ActivityLoginWithoutRegisterKtBinding.inflate(layoutInflater)
        // The layout must be set before any binding view is read or given a listener below.
        setContentView(binding.root)

        // renueva la activity
        //
        AppDelegate.actActivity = this

        //
        // check permissions
        //
        checkPermissions()

        //***  muestra version.
        binding.lblInfVerLogReg.setText(AppDelegate.showVersion())

        //
        // check AppCheck
        //
        Firebase.initialize(context = this)
        // Firebase.initialize has to run before the provider is installed; debug builds use the
        // debug App Check provider and release builds use SafetyNet.
        Firebase.appCheck.installAppCheckProviderFactory(
            if (BuildConfig.DEBUG) DebugAppCheckProviderFactory.getInstance() else SafetyNetAppCheckProviderFactory.getInstance())

        // formatea el message
        val formatMsg = "Bienvenido a <font color='#FE7E1D'>Protección Palacio</font>"
        // Legacy mode parses the inline font tag, so only the product name is shown in the given
        // color.
        val htmlMsg : Spanned = HtmlCompat.fromHtml(formatMsg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.txvWelcomeLogin.text = htmlMsg

        //***  listener de btnEntrar
        //
        binding.btnEnterLogin.setOnClickListener {
            // The login is only attempted with a network connection; otherwise AppDelegate shows
            // its connection error and nothing else runs.
            if (AppDelegate.checkNet()){
                try {
                    loginClicked()  // entrar
                } catch (ex : Exception) {
                    // Any exception thrown synchronously by loginClicked ends here; the saved
                    // email goes into the Sentry report, and an empty string is used when none was
                    // stored.
                    val sharedPreferences = actActivity?.getSharedPreferences("igsBBVA",
                        Context.MODE_PRIVATE
                    )
                    val strMsgErr = "Error user ${sharedPreferences?.getString("igs_user_email", "")} en la actividad ${actActivity?.javaClass} $ex"
                    Sentry.capture(strMsgErr)
                    ex.printStackTrace()
                    // The user only sees a generic retry notice; the details go to Sentry and the
                    // stack trace.
                    MessageManager.showStaticMessage(this , "Aviso", "Por favor intenta nuevamente.")
                }
            }else{
                AppDelegate.MsgErrConn()
            }
        }

        //
        //***  inicializar Firebase
        //
        FirebaseAuth.getInstance()

        //***  listener de showHelpViBtn
        //
        binding.showHelpViBtn.setOnClickListener {
            showHelpVid()
        }

        //***  set underline text
        //
        binding.showHelpViBtn.paintFlags = binding.showHelpViBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        //***  listener de homeHelpLayCloseBtn
        //
        binding.homeHelpLayCloseBtn.setOnClickListener {
            hiddenHelpVid()
        }

        //***  listener de btnMessageCloseLogin
        //
        binding.btnMessageCloseLogin.setOnClickListener {
            binding.flaParentMessageLogin.visibility = View.GONE
        }

        //***  listeners de btnRegisterLogin, btnHelpLogin y btnForgotLogin
        //
        setupButtonListeners()

        // termina SplashActivity
        endSplashActivity()

        //
        // Registra BroadCast Receiver para terminar esta activity
        //
        registerBroadcastReceiver()
    }

    // -------------------------------------------------------------------
    // General Listeners, Objects, Interfaces
    // -------------------------------------------------------------------
    //
    // Setup Button Listeners
    //
    private fun setupButtonListeners() {
        binding.btnRegisterLogin.setOnClickListener {
            //
            // loads the register type from config and opens the register screen
            //
            var strReg : String = ""
            // Config entry 77 supplies the register type passed on to RegisterDataActivity.
            val dbm = DBManager(AppDelegate.actActivity)
            try {
                dbm.open()
                strReg = dbm.loadConfig(77).strVal
            }catch (ex: Exception){
                Log.e("AppDebug", ex.toString())
            }finally {
                // The call sits in finally, so the register screen opens even when open or
                // loadConfig throws, and the type is then the empty string.
                dbm.close()
                registerOrChangePass(strReg)
            }
        }
        binding.btnHelpLogin.setOnClickListener{
            val intent = Intent(this, CallAssistances::class.java)
            startActivity(intent)
        }
        binding.btnForgotLogin.setOnClickListener{
            //
            // custom message with double option
            //
            val manager = MessageManager()
            // Only the cancel callback of this two-button dialog starts the change-password flow,
            // using config entry 4; the accept callback does nothing.
            manager.setOnButtonClickedListener(object : MessageManager.ButtonClickedListener {
                override fun onAcceptClicked() {
                }
                override fun onCancelClicked() {
                    //
                    // loads the change password type from config and opens the register screen
                    //
                    var strReg : String = ""
                    val dbm = DBManager(AppDelegate.actActivity)
                    try {
                        dbm.open()
                        strReg = dbm.loadConfig(4).strVal
                    }catch (ex: Exception){
                        Log.e("AppDebug", ex.toString())
                    }finally {
                        dbm.close()
                        registerOrChangePass(strReg)
                    }
                }
                override fun onCustomClicked(btn: String) {
                }
            })
            //muestra el mensaje
            manager.showDoubleMessage(this, "Aviso", "Vas a iniciar el proceso de recuperación de contraseña. ¿Deseas Continuar?")
        }
    }

    //
    // Register BroadcastRecei9ver
    //
    private fun registerBroadcastReceiver() {
        // Registra BroadCast Receiver para terminar esta activity
        //
        val theFilter: IntentFilter = IntentFilter("end_activLoginWithoutReg");
        // The default category is added so the implicit broadcast sent by startActivity-style
        // intents with that category still matches.
        theFilter.addCategory(Intent.CATEGORY_DEFAULT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a runtime receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app can
            // finish the screen.
            registerReceiver(broBroCasRec, theFilter, android.content.Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(broBroCasRec, theFilter)
        }
    }

    override fun onResume() {
        super.onResume()
        //
        // se renueva FirebaseMessaging
        //
        AppDelegate.PushNotification()

        // renueva la activity
        AppDelegate.actActivity = this

        //
        // desactiva BackKey
        //
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // The callback is enabled and does nothing, so pressing back is consumed and never
            // falls through to the default finish.
            override fun handleOnBackPressed() {
                // Nothing to backward
            }
        })
    }

    override fun onDestroy() {
        // libera el BroadCast Receiver registrado en onCreate
        unregisterReceiver(broBroCasRec)
        // The receiver is always registered in onCreate, so it is released here before the
        // activity is torn down.
        super.onDestroy()
    }

    //
    // start download with login values
    //
    private fun loginClicked() {
        // declares variables
        val strEmail = binding.txtEmailLogin.text.toString()
        // Both fields must be non-empty; otherwise only the fill-both-fields notice is shown and
        // no request starts.
        val strPwd = binding.txtPasswLogin.text.toString()

        // verify email and password
        if (strEmail.isNotEmpty() && strPwd.isNotEmpty()) {
            //
            // encript password
            //
            val pwdEnc = AppDelegate.encrypt(strPwd)
            // The string "error" is treated as the failure result of AppDelegate.encrypt, and the
            // login stops before anything is sent.
            if (pwdEnc == "error"){
                MessageManager.showStaticMessage(this, "Aviso", "Por favor intenta nuevamente.")
                return
            }

            // The overlay stays up while the login and the download run; every failure path and
            // the download success hide it again.
            binding.reloverlayLogin.visibility = View.VISIBLE

            //
            // autentificar usuario
            //
            val objDown = Connection.ConnectionLogin()
            // The callbacks run nested. The expedients download starts only after the login
            // success callback, and a login failure just hides the overlay and shows the server
            // message.
            objDown.setLoginListener(object : Connection.ConnectionLogin.loginListener {
                override fun successFinish(strResp: String) {
                    // evento when activity was successful finished
                    binding.reloverlayLogin.visibility = View.VISIBLE
                    // declare variables
                    val strEmail : String   = binding.txtEmailLogin.text.toString()
                    //
                    //
                    val sharedPreferences : SharedPreferences = AppDelegate.actActivity.getSharedPreferences(
                        "igsBBVA", Context.MODE_PRIVATE)
                    //
                    // fecha de expiración
                    //
                    val calendar = Calendar.getInstance()
                    // The expiry is now plus 30 days; a login on December 20 stores the millis for
                    // January 19 of the next year, because Calendar rolls the year over.
                    calendar.add(Calendar.DAY_OF_YEAR, 30)
                    val fechaExpiracionMillis = calendar.timeInMillis
                    //
                    // set editor
                    //
                    val editor = sharedPreferences?.edit()
                    // The email and the encrypted password (never the plain one) are stored with
                    // the expiry in the same "igsBBVA" file that the error path reads.
                    editor?.putString("igs_user_email", strEmail)
                    editor?.putString("igs_user_pwd", pwdEnc)
                    editor?.putLong("fecha_expiracion", fechaExpiracionMillis)
                    // apply writes in the background, so the values may not be on disk yet when
                    // the download starts.
                    editor?.apply()

                    // se definen las variables para el uso en el app
                    AppDelegate.useUserData.strEmail = strEmail
                    // These in-memory copies are what the rest of the app uses in this session,
                    // independent of the preference file.
                    AppDelegate.useUserData.strPwd = pwdEnc

                    //
                    // inicia descarga de laas polizas del usuario.
                    //
                    val downloader : Downloader.UserExpedientsDownloader = Downloader.UserExpedientsDownloader()
                    downloader.setUserExpedientsListener(object : Downloader.UserExpedientsDownloader.UserExpedientsListener{
                        override fun successFinish() {
                            //
                            // proceso exitoso.
                            //
                            binding.reloverlayLogin.visibility = View.GONE
                            // The password field is cleared on both download outcomes, so
                            // returning to this screen never shows the old password.
                            binding.txtPasswLogin.setText("")

                            // muestra act principal
                            val intent = Intent(this@LoginWithoutRegisterKt, PlanActivity::class.java)
                            // This activity is not finished here; it stays under PlanActivity
                            // until the end broadcast arrives.
                            startActivity(intent)
                        }
                        override fun failFinish(strErr: String) {
                            //
                            // proceso fallido.
                            //
                            binding.reloverlayLogin.visibility = View.GONE
                            binding.txtPasswLogin.setText("")

                            //***  aviso
                            MessageManager.showStaticMessage(this@LoginWithoutRegisterKt , "Aviso", strErr)
                        }
                    })
                    downloader.startDownload()
                }

                override fun failFinish(strErr: String) {
                    // evento when activity was failed finished
                    binding.reloverlayLogin.visibility = View.GONE
                    //***  aviso
                    MessageManager.showStaticMessage(this@LoginWithoutRegisterKt , "Aviso", strErr)
                }
            })
            // The server receives the encrypted password computed above, the same value later
            // saved on success.
            objDown.startDownload(strEmail, pwdEnc)
        } else {
            //***  aviso
            MessageManager.showStaticMessage(this , "Aviso", "Es necesario llenar ambos campos.")
        }
    }

    // -------------------------------------------------------------------
    // Utils, Tests or other uncategorized methods
    // -------------------------------------------------------------------
    //
    // End Splash Activity
    //
    private fun endSplashActivity() {
        //
        // close SplashScreen
        //
        sendBroadcast((Intent("end_activSplash")))
    }

    //
    // sets the register type and opens the register screen
    //
    fun registerOrChangePass(pType: String) : Unit{

        //***  define que pwd se muestra
        AppDelegate.regDat.strType = pType

        //***  muestra la activity
        val intent = Intent(this, RegisterDataActivity::class.java)
        // The type travels through shared AppDelegate.regDat state instead of intent extras, so it
        // must be set before the activity starts.
        startActivity(intent)
    }


    // --------------------------------------------------------
    // Utils, Help and Help Functions
    // --------------------------------------------------------
    //
    // Permissions
    //
    private val PERMISSIONS = listOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private fun checkPermissions() {
        // none is true when no listed permission is both denied and applicable. From API 30 the
        // two storage permissions are ignored; on API 33 with only READ_EXTERNAL_STORAGE denied,
        // the result is true and no dialog is shown.
        val allPermissionsGranted = PERMISSIONS.none { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED &&
                // storage is asked for only below API 30, as in showMsgPerm
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || permission != Manifest.permission.WRITE_EXTERNAL_STORAGE && permission != Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!allPermissionsGranted) {
            showMsgPerm();
        }
    }
    private fun showMsgPerm() {
        //
        // custom message
        //
        val manager = MessageManager()
        // The permission request starts only from the accept button of this single-button notice;
        // the other callbacks do nothing.
        manager.setOnButtonClickedListener(object : MessageManager.ButtonClickedListener {
            override fun onAcceptClicked() {
                // siguiente
                val permissionsToRequest = mutableListOf<String>()

                // ← Camera and phone permissions first
                permissionsToRequest.add(Manifest.permission.CAMERA)
                // Camera and phone are always put in the request, even when already granted.
                permissionsToRequest.add(Manifest.permission.CALL_PHONE)

                // ← Only request storage permissions on older devices (API < 30)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // ← Location permissions last, only when not granted yet
                if (ContextCompat.checkSelfPermission(this@LoginWithoutRegisterKt, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this@LoginWithoutRegisterKt, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The location pair is added when either of the two is missing, so a device
                    // that has only coarse location still asks for both.
                    permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissionsToRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                // All needed permissions are asked for in one system dialog, under REQUEST_PERM.
                this@LoginWithoutRegisterKt.requestPermissions(
                    permissionsToRequest.toTypedArray(),
                    REQUEST_PERM
                )
            }
            override fun onCancelClicked() {
            }
            override fun onCustomClicked(btn: String) {
            }
        })
        //muestra el mensaje
        manager.showSingleMessage(this, "Aviso", "Esta aplicación recopila los datos de ubicación para ofrecer los servicios de asistencias incluso cuando el App no esta abierta o en uso.")
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // only denied permissions the system still lets the app ask for
        val deniedAskable = permissions.filterIndexed { i, permission ->
            grantResults[i] != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permission)
        }
        // Other request codes are ignored, and an empty list ends the cycle; otherwise the
        // remaining denials are requested again and come back through this same method.
        if (requestCode != REQUEST_PERM || deniedAskable.isEmpty()) {
            return
        } else {
            // Handle denial
            this.requestPermissions(
                deniedAskable.toTypedArray(), REQUEST_PERM
            )
        }
    }

    //
    // hidden HelpVid method
    //
    private fun hiddenHelpVid(){
        // Reverses showHelpVid: the help panel goes away and both help buttons come back.
        binding.homeViewHelpLay.visibility = View.GONE
        binding.showHelpViBtn.visibility = View.VISIBLE
        binding.btnHelpLogin.visibility = View.VISIBLE
        binding.homeHelpLayHelpVV.let{
            // Pause and rewind run only while the video is playing, so a stopped or never-started
            // video is left as is.
            if (it.isPlaying) {
                it.pause()
                it.seekTo(0)
            }
            it.setMediaController(null)
            // Clearing the controller and the URI drops the video source, so the next showHelpVid
            // sets both up again from scratch.
            it.setVideoURI(null)
        }
    }

    //
    // show HelpVid method
    //
    private fun showHelpVid(){
        binding.homeViewHelpLay.visibility = View.VISIBLE
        binding.showHelpViBtn.visibility = View.GONE
        binding.btnHelpLogin.visibility = View.GONE
        binding.homeHelpLayHelpVV.visibility = View.VISIBLE
        binding.homeHelpLayHelpVV.let{
            // A new controller is made on every open and anchored to the video view, so its play
            // controls sit over the video.
            val mediaController = MediaController(this)
            mediaController.setAnchorView(it)
            it.setMediaController(mediaController)
            // The android.resource scheme with the package name and the raw resource id points
            // VideoView at the video packed in the app.
            val videoPath = "android.resource://" + packageName + "/" + R.raw.help_video
            it.setVideoURI(Uri.parse(videoPath))
            // Playback starts by itself as soon as preparation finishes; no tap is needed.
            it.setOnPreparedListener{ _ ->
                //
                // play at this point
                //
                it.start()
            }
            // Returning true marks the error as handled, so VideoView shows no default error
            // dialog and the help panel stays open without a video.
            it.setOnErrorListener{ _, what, extra ->
                //
                // errors during media setup are consumed silently
                //
                true
            }
        }
    }

    // -------------------------------------------------------------------
    // Broad Cast Receiver
    // Manage events when BroadCasts are received
    // -------------------------------------------------------------------
    //
    // Manage events when BroadCasts are received
    //
    private val broBroCasRec: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //
            // finishes this activity
            //
            if (intent.action.equals("end_activLoginWithoutReg")) {
                // The activity finishes, which triggers onDestroy and releases this same receiver.
                this@LoginWithoutRegisterKt.finish()
            }
        }
    }
}

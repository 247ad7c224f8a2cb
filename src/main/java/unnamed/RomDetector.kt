/*
 * Reports which device brand or vendor ROM the app runs on. The brand flags are computed once,
 * when the object is first used, by comparing Build.BRAND, Build.MANUFACTURER or Build.MODEL with
 * fixed names ignoring case. Version strings come from system properties, read either by
 * reflection on the hidden SystemProperties class or by running the getprop shell command, and
 * each lookup returns an empty string when it fails.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object RomDetector {



    /**
     * The property keys are mutable, so callers may point the version getters at other keys before
     * calling them.
     */
    var miuiVersionKey = "ro.miui.ui.version.name"
    var oppoVersionKey = "ro.build.version.opporom"
    var vivoVersionKey = "ro.vivo.os.version"


    @SuppressLint("PrivateApi")
    fun getEmuiVersion(): String {
        var emuiVersion = ""
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getDeclaredMethod("get", *arrayOf<Class<*>>(String::class.java))
            emuiVersion = get.invoke(c, *arrayOf<Any>("ro.build.version.emui")) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emuiVersion
    }

    val isGoogle : Boolean =  "Google".equals(Build.BRAND, ignoreCase = true)
    val isSamSung: Boolean =  "Samsung".equals(Build.BRAND, ignoreCase = true)
    val isHuawei: Boolean =  "Huawei".equals(Build.BRAND, ignoreCase = true) || isGoogle || "Huawei".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        )
    val isHtc: Boolean =  "HTC".equals(Build.BRAND, ignoreCase = true)
    val isHisense: Boolean =  "Hisense".equals(Build.BRAND, ignoreCase = true)
    val isGionee: Boolean =  "Gionee".equals(Build.BRAND, ignoreCase = true)
    val isLg: Boolean =  "LGE".equals(Build.BRAND, ignoreCase = true)
    val isSony: Boolean =  "Sony".equals(Build.BRAND, ignoreCase = true)
    val isMotorola: Boolean =  "Motorola".equals(Build.BRAND, ignoreCase = true)
    val isLenovo: Boolean =  "Lenovo".equals(Build.BRAND, ignoreCase = true)
    val isZte: Boolean =  "Zte".equals(Build.BRAND, ignoreCase = true)
    val isMeizu: Boolean =  "Meizu".equals(Build.BRAND, ignoreCase = true)
    val isXiaomi: Boolean =  "Xiaomi".equals(Build.BRAND, ignoreCase = true)
    val isTcl: Boolean =  "TCL".equals(Build.BRAND, ignoreCase = true)
    val isVivo: Boolean =  "Vivo".equals(Build.BRAND, ignoreCase = true)
    val isOppo: Boolean =  "OPPO".equals(Build.BRAND, ignoreCase = true)
    val isSmartisan: Boolean =  "SMARTISAN".equals(Build.BRAND, ignoreCase = true)
    /**
     * Unlike the other flags, this one matches the exact model name rather than the brand.
     */
    val isRedMiNote7: Boolean =  "Redmi Note 7".equals(Build.MODEL, ignoreCase = true)
    /**
     * Accepts the short brand name and three spellings of the full name.
     */
    val isCherryMobile: Boolean =  "Cherry".equals(Build.BRAND, ignoreCase = true)
                || "Cherry_Mobile".equals(Build.BRAND, ignoreCase = true)
                || "Cherry Mobile".equals(Build.BRAND, ignoreCase = true)
                || "CherryMobile".equals(Build.BRAND, ignoreCase = true)

    fun getMiuiVersion(): String {
        return getProp(miuiVersionKey)
    }

    fun getOppoVersion(): String {
        return getProp(oppoVersionKey)
    }

    fun getVivoVersion(): String {
        return getProp(vivoVersionKey)
    }

    /**
     * Returns only the first line of output; with no output readLine gives null, which falls back
     * to the empty string, and an IOException also yields the empty string.
     */
    fun getProp(name: String): String {
        val line: String?
        var input: BufferedReader? = null
        var ret = ""
        try {
            // The name is joined into one command string, which exec splits on whitespace into
            // arguments.
            val p = Runtime.getRuntime().exec("getprop $name")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
            ret = line ?: ret
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ret
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return ret
    }
}

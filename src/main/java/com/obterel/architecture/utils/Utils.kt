/*
 * Top-level helpers that convert dates between text, epoch milliseconds and Date, check password
 * and mobile-number text with regular expressions, run a once-per-second countdown on coroutines,
 * sample a palette from the top strip of a bitmap, and convert between text and ASCII bytes. The
 * functions share no state; only the palette path reads AppHelper.mContext.
 */
package com.obterel.architecture.utils

import android.graphics.Bitmap
import android.os.Build
import android.text.format.DateFormat
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.obterel.architecture.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

fun createPaletteAsync(bitmap: Bitmap) {
    // The palette samples only the top tenth of the bitmap: a 1000-pixel-tall bitmap gives rows 0
    // to 100.
    Palette.Builder(bitmap).addFilter { rgb, _ -> rgb == -10448656 }
        .addTarget(Target.Builder().setMaximumLightness(0.5f).build())
        .setRegion(0, 0, bitmap.width, (bitmap.height * 0.1).toInt())
        .generate { applyPrimaryVibrantColor(it) }
}

private fun applyPrimaryVibrantColor(palette: Palette?) {
    // colorPrimary is the fallback that getLightVibrantColor returns when the palette has no light
    // vibrant swatch.
    val color = ContextCompat.getColor(AppHelper.mContext, R.color.colorPrimary)
    palette?.getLightVibrantColor(color)
}

fun dateStringParseLong(time: String, format: String = "yyyy-MM-dd"): Long? {
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    // SimpleDateFormat.parse throws ParseException on text that does not match, and nothing here
    // catches it.
    return sdf.parse(time)?.time
}

fun checkPas(password: String?): Boolean {
    // The lookaheads need at least one digit, one lowercase and one uppercase letter, with 8 to 16
    // characters in all: "Abcdefg1" passes and "abcdefg1" fails.
    val reg = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,16}\$" //校验正则
    return Pattern.compile(reg).matcher(password).matches()
}

/* -----------------------------------手机号格式--------------------------------------*/
//1.校验手机号
/**
 * 校验手机号
 * @param phone 待校验号码
 * @return true:正确
 */
fun isPhoneNum(phone: String): Boolean {
    // Matches 11 digits: a leading 1, a second digit from 3 to 9, then nine more.
    val pattern = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$")
    val matcher = pattern.matcher(phone)
    return matcher.matches()
}

/**
 * 时间戳转换时间 默认："yyyy-MM-dd HH:mm:ss"
 */

fun conversionTime(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return DateFormat.format(format, time).toString()
}

/**
 * 字符串时间转换时间戳 默认："yyyy-MM-dd HH:mm:ss"
 */

fun conversionTime(time: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long? {
    // java.time needs API 26, so older devices parse in the device's default time zone and return
    // 0L on unparsable text.
    if (Build.VERSION.SDK_INT < 26) {
        val simpleDateFormat = SimpleDateFormat(
            format,
            Locale.getDefault()
        )
        return try {
            simpleDateFormat.parse(time)?.time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    } else {
        val localDateTime = LocalDateTime.parse(time, DateTimeFormatter.ofPattern(format))
        // The fixed UTC+8 offset makes the result independent of the device zone: "1970-01-01
        // 08:00:00" gives 0.
        return localDateTime.toInstant(ZoneOffset.ofHours(8)).toEpochMilli()
    }

}

/**
 * Date 转换时间 默认："yyyy-MM-dd "
 */

fun conversionTime(time: Date, format: String = "yyyy-MM-dd"): String {
    return DateFormat.format(format, time).toString()
}

/**
 * Date 转换时间 默认："yyyy-MM-dd "
 */

fun conversionStringTime(time: Date, format: String = "yyyy-MM-dd"): String? {
    return DateFormat.format(format, time).toString()
}

/**
 * 协程工具-倒计时处理
 *
 * @param total 数量
 * @param onTick 每次执行
 * @param onFinish 执行完成
 * @param scope 作用域-默认在进程生命周期
 * @return 任务
 */

fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope
): Job {
    return flow {
        // Counts down to 0 inclusive, so a total of 3 emits 3, 2, 1, 0 over about four seconds,
        // and a negative total emits nothing.
        for (i in total downTo 0) {
            emit(i)
            // Emission runs on Default, but the later flowOn moves onTick and onFinish to Main.
            // onFinish also runs when the job is cancelled.
            delay(1000)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion { onFinish.invoke() }
        .onEach { onTick.invoke(it) }
        .flowOn(Dispatchers.Main) //结果会一直走向flowOn处切换线程完成
        .launchIn(scope)
}

/**
 * The ASCII bytes of the text, as the robot's commands carry them.
 */
fun String.ascii2ByteArray(): ByteArray = toByteArray(Charsets.US_ASCII)

/**
 * Each byte as one character; with skipZero the zero bytes that pad fixed-length fields are left out.
 */
fun ByteArray.toAsciiString(skipZero: Boolean): String =
    filter { !skipZero || it != 0.toByte() }.map { (it.toInt() and 0xFF).toChar() }.joinToString("")

/*
 * Stand-in for the vendor's backend server, which can't be had: HTTP on 127.0.0.1 with its state in
 * memory and the course packs, lessons and firmware from stub-server.json; it knows no cdkey until a
 * test adds one with addCdkey. Every endpoint of the app's data sources answers the {code, msg, data}
 * envelope from that state, a refusal with HTTP status 400 (401 for a missing or unknown token). The
 * images the data names are served, without a token, from cover.png and cover-locked.png. Its sign-in
 * part is plain: codes are logged (and read by tests with lastCode) instead of sent, and a password,
 * which arrives RSA-encrypted with the vendor's key, is only checked to be given.
 */
package com.obterel.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

class StubServer private constructor(private val http: HttpServer) {
    /** Base URL for the app's `tami.base.url` setting. */
    val url = "http://127.0.0.1:${http.address.port}/"

    /** [mobile] or [email] is empty when not given: the app's LoginResp and UserDetailsVO declare both non-null. */
    class User(val id: Int, val mobile: String, val email: String, val type: Int, var password: Boolean)
    class Device(val id: Int, val name: String, val nickname: String, val userId: Int, val uuid: String,
                 val macAddress: String, val createTime: String)
    class Student(val id: Int, val userId: Int, var avatar: String?, var nickname: String?, var birthday: String?,
                  var gender: Int, val deviceId: Int)
    class Work(var id: Int, var cover: String?, var description: String?, var homeworkId: Int, var sourceUrl: String?,
               var title: String?, var type: Int, var courseType: Int) { @Transient var userId = 0 }
    private class Resp(val code: Int, val msg: String, val data: Any?)
    private class Refused(msg: String, val status: Int = 400) : Exception(msg)

    private val gson = Gson()
    private val data = JsonParser.parseString(javaClass.getResource("/stub-server.json")!!.readText()
        .replace("\"static/", "\"${url}static/").replace("\"ota/", "\"${url}ota/")).asJsonObject
    private val courses = data.getAsJsonArray("courses").map { it.asJsonObject }
    private val lessons = courses.flatMap { c -> c.getAsJsonArray("lessons").map { it.asJsonObject } }
    private var seq = 0
    private val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, User>()
    private val codes = mutableMapOf<String, String>()
    private val devices = mutableListOf<Device>()
    private val students = mutableListOf<Student>()
    private val works = mutableListOf<Work>()
    private val feedback = mutableListOf<String>()
    private val unlocked = mutableSetOf<String>()
    private val cdkeys = mutableMapOf<String, Int>()
    private val usedKeys = mutableSetOf<String>()
    private val progress = mutableMapOf<String, Pair<Boolean, Boolean>>()
    private val videos = mutableMapOf<String, Pair<String, String>>()
    private val files = mutableMapOf<String, ByteArray>()

    init {
        for (c in courses) for (l in c.getAsJsonArray("lessons").map { it.asJsonObject }) {
            l.addProperty("courseId", c.int("id"))
            l.getAsJsonObject("homework")?.addProperty("lessonId", l.int("id"))
        }
        http.createContext("/") { handle(it) }
    }

    /** The last SMS or e-mail code issued for a phone number or an e-mail address. */
    @Synchronized fun lastCode(account: String): String? = codes[account]

    /** An account (phone number or e-mail) with a password set, of account type 0. */
    @Synchronized fun addAccount(account: String): User = user(account) ?: newUser(account, 0, true)

    /** A fresh access token for the account, creating it if needed: what the app stores as `sp_key_token`. */
    @Synchronized fun signIn(account: String): String = token(addAccount(account))["accessToken"] as String

    /** A robot named [name] (e.g. "MatataBot", "Tale-Bot Pro") bound to the account. */
    @Synchronized fun addDevice(account: String, name: String, mac: String = "AA:BB:CC:00:00:%02X".format(seq + 1)) =
        Device(++seq, name, name, addAccount(account).id, UUID.randomUUID().toString(), mac, now()).also { devices += it }

    /** A cdkey (the code on a course pack's card) that unlocks the course pack [courseId] once. */
    @Synchronized fun addCdkey(key: String, courseId: Int) { cdkeys[key] = courseId }

    /** The student (child) of a bound robot; [birthday] in ms. */
    @Synchronized fun addStudent(deviceId: Int, nickname: String, birthday: Long = 0, gender: Int = 0) =
        Student(++seq, devices.first { it.id == deviceId }.userId, "", nickname, now(birthday), gender, deviceId)
            .also { students += it }

    fun stop() = http.stop(0)

    private fun JsonObject.int(k: String) = get(k).asInt
    private fun JsonObject.str(k: String) = get(k)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun now(ms: Long = System.currentTimeMillis()) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
    private fun rnd() = UUID.randomUUID().toString().replace("-", "")
    private fun no(msg: String): Nothing = throw Refused(msg)
    private fun user(account: String) = users.find { account.isNotEmpty() && (it.mobile == account || it.email == account) }
    private fun newUser(account: String, type: Int, password: Boolean) =
        User(++seq, account.takeUnless { '@' in it }.orEmpty(), account.takeIf { '@' in it }.orEmpty(), type, password).also { users += it }

    private fun token(u: User): Map<String, Any> {
        val t = rnd()
        tokens[t] = u
        return mapOf("accessToken" to t, "expiresIn" to 7200, "jti" to rnd(), "refreshToken" to rnd())
    }

    private fun code(account: String, code: String) {
        if (code.isEmpty() || codes[account] != code) no("验证码错误")
    }

    @Synchronized private fun handle(ex: HttpExchange) {
        val p = ex.requestURI.path
        val body = ex.requestBody.readBytes()
        if (p.startsWith("/oss/") || p.startsWith("/vod/")) return file(ex, p.drop(1), body)
        if (p.startsWith("/static/") && p.endsWith(".png")) return image(ex, p)
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, resp) = try {
            val b = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
            val u = tokens[ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
            val d = when {
                p.startsWith("/v1/user/") && !p.startsWith("/v1/user/getUser") -> account(p, b)
                u == null -> throw Refused("请先登录", 401)
                else -> app(ex.requestMethod, p, q, b, u)
            }
            200 to Resp(200, "success", d)
        } catch (e: Refused) {
            e.status to Resp(e.status, e.message!!, null)
        } catch (e: RuntimeException) {
            400 to Resp(400, "bad request: $e", null)
        }
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        send(ex, status, gson.toJson(resp).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Uploads (OSS objects, VOD videos) are stored by path and served back. */
    private fun file(ex: HttpExchange, path: String, body: ByteArray) {
        if (ex.requestMethod == "PUT" || ex.requestMethod == "POST") {
            files[path] = body
            val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
            ex.responseHeaders.add("ETag", "\"$md5\"")
            ex.responseHeaders.add("x-oss-request-id", rnd())
            send(ex, 200, ByteArray(0))
        } else files[path]?.let { send(ex, 200, it) } ?: send(ex, 404, ByteArray(0))
    }

    /** The covers the data names: a locked placeholder (`-locked.png`) or an open cover, from the files beside the data. */
    private fun image(ex: HttpExchange, path: String) {
        ex.responseHeaders.add("Content-Type", "image/png")
        send(ex, 200, javaClass.getResource(if (path.endsWith("-locked.png")) "/cover-locked.png" else "/cover.png")!!.readBytes())
    }

    /** Sign-in, registration, codes and password reset: the endpoints that need no token. */
    private fun account(p: String, b: JsonObject): Any = when (p) {
        "/v1/user/sms/code", "/v1/user/email/code" -> {
            val acc = b.str("mobile").ifEmpty { b.str("email") }.ifEmpty { no("请输入账号") }
            val known = user(acc) != null
            // SMS type 0 is for registering, 1 for signing in, 2 for a new password
            if (p.endsWith("sms/code") && known == (b.int("type") == 0)) no(if (known) "账号已注册" else "账号未注册")
            val c = "%06d".format(Random.nextInt(1_000_000))
            codes[acc] = c
            println("StubServer: code $c for $acc")
            "验证码已发送"
        }
        "/v1/user/login" -> {
            val u = user(b.str("mobile")) ?: no("账号未注册")
            // type 1 signs in with a code, 0 with the encrypted password
            if (b.int("type") == 1) code(b.str("mobile"), b.str("credentials"))
            else if (b.str("credentials").isEmpty()) no("请输入密码")
            token(u)
        }
        "/v1/user/register" -> {
            val acc = b.str("mobile")
            if (user(acc) != null) no("账号已注册")
            if (b.int("type") == 1) code(acc, b.str("credentials")) else if (b.str("credentials").isEmpty()) no("请输入密码")
            token(newUser(acc, b.int("accountType"), b.int("type") != 1))
        }
        "/v1/user/registerByEmail" -> {
            val acc = b.str("email")
            if (user(acc) != null) no("账号已注册")
            code(acc, b.str("code"))
            if (b.str("password").isEmpty()) no("请输入密码")
            token(newUser(acc, b.int("type"), true))
        }
        "/v1/user/forget" -> {
            val u = user(b.str("mobile")) ?: no("账号未注册")
            code(b.str("mobile"), b.str("code"))
            if (b.str("password").isEmpty()) no("请输入密码")
            u.password = true
            "密码修改成功"
        }
        else -> throw Refused("no such endpoint", 404)
    }

    private fun app(m: String, p: String, q: Map<String, String>, b: JsonObject, u: User): Any? {
        val id = p.substringAfterLast('/').toIntOrNull()
        val mine = devices.filter { it.userId == u.id }
        return when ("$m " + if (id != null) p.substringBeforeLast('/') + "/#" else p) {
            "GET /v1/user/getUserInfo" -> u
            "GET /v1/user/getUserDetailsInfo" -> gson.toJsonTree(u).asJsonObject.apply {
                add("devices", gson.toJsonTree(mine.map { d ->
                    gson.toJsonTree(d).asJsonObject.apply { add("userAccount", gson.toJsonTree(students.find { it.deviceId == d.id })) }
                }))
            }
            "GET /v1/device/getDeviceInfo" -> mine
            "POST /v1/device/bindDevice" -> {
                val d = devices.find { it.macAddress == b.str("macAddress") }
                when {
                    d == null -> Device(++seq, b.str("name"), b.str("nickname").ifEmpty { b.str("name") }, u.id,
                        b.str("uuid"), b.str("macAddress"), now()).also { devices += it }
                    d.userId == u.id -> d
                    else -> no("设备已被其他账号绑定")
                }
            }
            "POST /v1/device/unBindDevice" -> devices.remove(mine.find { it.id == b.int("id") } ?: no("设备未绑定"))
            "POST /v2/userInfo/getDarlingInfo" -> students.find { it.deviceId == b.int("deviceId") && it.userId == u.id }
            "POST /v2/userInfo/bindDarling" -> {
                val d = mine.find { it.id == b.int("deviceId") } ?: no("设备未绑定")
                students.removeIf { it.deviceId == d.id }
                Student(++seq, u.id, b.str("avatar"), b.str("nickname"), now(b["birthday"].asLong), b.int("gender"), d.id)
                    .also { students += it }
            }
            "PUT /v2/userInfo" -> {
                val s = gson.fromJson(b, Student::class.java)
                val n = students.indexOfFirst { it.id == s.id && it.userId == u.id }
                if (n < 0) no("学生不存在")
                students[n] = Student(s.id, u.id, s.avatar, s.nickname, s.birthday, s.gender, students[n].deviceId)
                true
            }
            "GET /v1/course/getCoursePack" -> courses.filter { it.str("device") == q["deviceType"] }.map { c ->
                // free, or unlocked by a cdkey
                val open = c["free"].asBoolean || "${u.id}:${c.int("id")}" in unlocked
                c.deepCopy().apply { remove("lessons"); addProperty("unlockStatus", open) }
            }
            "GET /v1/course/lesson/list/#" -> courses.find { it.int("id") == id }?.getAsJsonArray("lessons")?.map {
                val (learning, homework) = progress["${u.id}:${it.asJsonObject.int("id")}"] ?: (false to false)
                it.asJsonObject.deepCopy().apply {
                    remove("homework"); addProperty("learningStatus", learning); addProperty("homeworkStatus", homework)
                }
            }
            "GET /v1/course/lesson/details/#" -> lessons.find { it.int("id") == id }
            "GET /v1/homework/lesson/#" -> lessons.find { it.int("id") == id }?.getAsJsonObject("homework")
            "PUT /v1/course/lesson/report" -> {
                lessons.find { it.int("id") == b.int("cid") } ?: no("课时不存在")
                progress["${u.id}:${b.int("cid")}"] = (b.int("learningStatus") == 1) to (b.int("homeworkStatus") == 1)
                true
            }
            "POST /v1/worksLib" -> gson.fromJson(b, Work::class.java).also { it.id = ++seq; it.userId = u.id; works += it }.id
            "GET /v1/worksLib/homework/#" -> works.lastOrNull { it.userId == u.id && it.homeworkId == id }
            "PUT /v1/worksLib" -> {
                val w = gson.fromJson(b, Work::class.java).also { it.userId = u.id }
                val n = works.indexOfFirst { it.id == w.id && it.userId == u.id }
                if (n < 0) no("作品不存在")
                works[n] = w
                true
            }
            "POST /v1/course/cdkey/exchange" -> {
                val key = b.str("cdkey")
                val course = cdkeys[key]
                if (course == null || !usedKeys.add(key)) no("兑换码无效或已使用")
                unlocked += "${u.id}:$course"
                course
            }
            "POST /v1/feedback" -> {
                if (b.str("content").isBlank()) no("请输入反馈内容")
                feedback += b.str("content")
                feedback.size
            }
            "GET /v1/upgrade/device" -> data.getAsJsonArray("firmware").map { it.asJsonObject }.find {
                it.int("deviceType") == q["deviceType"]?.toInt() && newer(it.str("fileVersion"), q["currentVersion"].orEmpty())
            }
            "GET /v1/oss/credit" -> mapOf("accessKeyId" to rnd(), "accessKeySecret" to rnd(), "securityToken" to rnd(),
                "expiration" to System.currentTimeMillis() / 1000 + 3600, "bucket" to "oss", "basePath" to "${q["fileType"]}/${u.id}")
            "GET /v1/vod/uploadAuth" -> {
                val v = rnd()
                videos[v] = q["title"].orEmpty() to "vod/$v/" + q["fileName"].orEmpty().substringAfterLast('/')
                mapOf("videoId" to v, "uploadAuth" to rnd(), "uploadAddress" to url + videos[v]!!.second)
            }
            "GET /v1/vod/playInfo" -> videos[q["videoId"]]?.takeIf { it.second in files }?.let { (title, path) ->
                mapOf("requestId" to rnd(), "playInfoList" to listOf(mapOf("playURL" to url + path, "size" to files[path]!!.size,
                    "format" to path.substringAfterLast('.'), "definition" to "OD", "status" to "Normal")),
                    "videoBase" to mapOf("videoId" to q["videoId"], "title" to title, "status" to "Normal", "mediaType" to "video",
                        "creationTime" to now(), "thumbnailList" to emptyList<Any>()))
            }
            else -> throw Refused("no such endpoint", 404)
        }
    }

    private fun newer(a: String, b: String): Boolean {
        val (x, y) = listOf(a, b).map { v -> Regex("\\d+").findAll(v).map { it.value.toLong() }.toList() }
        for (n in 0 until maxOf(x.size, y.size)) x.getOrElse(n) { 0L }.compareTo(y.getOrElse(n) { 0L }).let { if (it != 0) return it > 0 }
        return false
    }

    companion object {
        /** Starts the server on a free port (or [port]) of 127.0.0.1. */
        @JvmStatic @JvmOverloads
        fun start(port: Int = 0) = StubServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)).also { it.http.start() }

        @JvmStatic
        fun main(args: Array<String>) = println(start(args.firstOrNull()?.toInt() ?: 0).url)
    }
}

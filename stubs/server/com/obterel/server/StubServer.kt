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
        for (course in courses) for (lesson in course.getAsJsonArray("lessons").map { it.asJsonObject }) {
            lesson.addProperty("courseId", course.int("id"))
            lesson.getAsJsonObject("homework")?.addProperty("lessonId", lesson.int("id"))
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

    private fun JsonObject.int(key: String) = get(key).asInt
    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun now(ms: Long = System.currentTimeMillis()) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
    private fun randomId() = UUID.randomUUID().toString().replace("-", "")
    private fun refuse(msg: String): Nothing = throw Refused(msg)
    private fun user(account: String) = users.find { account.isNotEmpty() && (it.mobile == account || it.email == account) }
    private fun newUser(account: String, type: Int, password: Boolean) =
        User(++seq, account.takeUnless { '@' in it }.orEmpty(), account.takeIf { '@' in it }.orEmpty(), type, password).also { users += it }

    private fun token(user: User): Map<String, Any> {
        val accessToken = randomId()
        tokens[accessToken] = user
        return mapOf("accessToken" to accessToken, "expiresIn" to 7200, "jti" to randomId(), "refreshToken" to randomId())
    }

    private fun code(account: String, code: String) {
        if (code.isEmpty() || codes[account] != code) refuse("验证码错误")
    }

    @Synchronized private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes()
        if (path.startsWith("/oss/") || path.startsWith("/vod/")) return file(exchange, path.drop(1), body)
        if (path.startsWith("/static/") && path.endsWith(".png")) return image(exchange, path)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, resp) = try {
            val json = if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject
            val user = tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
            val result = when {
                path.startsWith("/v1/user/") && !path.startsWith("/v1/user/getUser") -> account(path, json)
                user == null -> throw Refused("请先登录", 401)
                else -> app(exchange.requestMethod, path, query, json, user)
            }
            200 to Resp(200, "success", result)
        } catch (e: Refused) {
            e.status to Resp(e.status, e.message!!, null)
        } catch (e: RuntimeException) {
            400 to Resp(400, "bad request: $e", null)
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        send(exchange, status, gson.toJson(resp).toByteArray())
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Uploads (OSS objects, VOD videos) are stored by path and served back. */
    private fun file(exchange: HttpExchange, path: String, body: ByteArray) {
        if (exchange.requestMethod == "PUT" || exchange.requestMethod == "POST") {
            files[path] = body
            val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02X".format(it) }
            exchange.responseHeaders.add("ETag", "\"$md5\"")
            exchange.responseHeaders.add("x-oss-request-id", randomId())
            send(exchange, 200, ByteArray(0))
        } else files[path]?.let { send(exchange, 200, it) } ?: send(exchange, 404, ByteArray(0))
    }

    /** The covers the data names: a locked placeholder (`-locked.png`) or an open cover, from the files beside the data. */
    private fun image(exchange: HttpExchange, path: String) {
        exchange.responseHeaders.add("Content-Type", "image/png")
        send(exchange, 200, javaClass.getResource(if (path.endsWith("-locked.png")) "/cover-locked.png" else "/cover.png")!!.readBytes())
    }

    /** Sign-in, registration, codes and password reset: the endpoints that need no token. */
    private fun account(path: String, json: JsonObject): Any = when (path) {
        "/v1/user/sms/code", "/v1/user/email/code" -> {
            val acc = json.str("mobile").ifEmpty { json.str("email") }.ifEmpty { refuse("请输入账号") }
            val known = user(acc) != null
            // SMS type 0 is for registering, 1 for signing in, 2 for a new password
            if (path.endsWith("sms/code") && known == (json.int("type") == 0)) refuse(if (known) "账号已注册" else "账号未注册")
            val code = "%06d".format(Random.nextInt(1_000_000))
            codes[acc] = code
            println("StubServer: code $code for $acc")
            "验证码已发送"
        }
        "/v1/user/login" -> {
            val registered = user(json.str("mobile")) ?: refuse("账号未注册")
            // type 1 signs in with a code, 0 with the encrypted password
            if (json.int("type") == 1) code(json.str("mobile"), json.str("credentials"))
            else if (json.str("credentials").isEmpty()) refuse("请输入密码")
            token(registered)
        }
        "/v1/user/register" -> {
            val acc = json.str("mobile")
            if (user(acc) != null) refuse("账号已注册")
            if (json.int("type") == 1) code(acc, json.str("credentials")) else if (json.str("credentials").isEmpty()) refuse("请输入密码")
            token(newUser(acc, json.int("accountType"), json.int("type") != 1))
        }
        "/v1/user/registerByEmail" -> {
            val acc = json.str("email")
            if (user(acc) != null) refuse("账号已注册")
            code(acc, json.str("code"))
            if (json.str("password").isEmpty()) refuse("请输入密码")
            token(newUser(acc, json.int("type"), true))
        }
        "/v1/user/forget" -> {
            val registered = user(json.str("mobile")) ?: refuse("账号未注册")
            code(json.str("mobile"), json.str("code"))
            if (json.str("password").isEmpty()) refuse("请输入密码")
            registered.password = true
            "密码修改成功"
        }
        else -> throw Refused("no such endpoint", 404)
    }

    private fun app(method: String, path: String, query: Map<String, String>, json: JsonObject, user: User): Any? {
        val id = path.substringAfterLast('/').toIntOrNull()
        val mine = devices.filter { it.userId == user.id }
        return when ("$method " + if (id != null) path.substringBeforeLast('/') + "/#" else path) {
            "GET /v1/user/getUserInfo" -> user
            "GET /v1/user/getUserDetailsInfo" -> gson.toJsonTree(user).asJsonObject.apply {
                add("devices", gson.toJsonTree(mine.map { device ->
                    gson.toJsonTree(device).asJsonObject.apply { add("userAccount", gson.toJsonTree(students.find { it.deviceId == device.id })) }
                }))
            }
            "GET /v1/device/getDeviceInfo" -> mine
            "POST /v1/device/bindDevice" -> {
                val device = devices.find { it.macAddress == json.str("macAddress") }
                when {
                    device == null -> Device(++seq, json.str("name"), json.str("nickname").ifEmpty { json.str("name") }, user.id,
                        json.str("uuid"), json.str("macAddress"), now()).also { devices += it }
                    device.userId == user.id -> device
                    else -> refuse("设备已被其他账号绑定")
                }
            }
            "POST /v1/device/unBindDevice" -> devices.remove(mine.find { it.id == json.int("id") } ?: refuse("设备未绑定"))
            "POST /v2/userInfo/getDarlingInfo" -> students.find { it.deviceId == json.int("deviceId") && it.userId == user.id }
            "POST /v2/userInfo/bindDarling" -> {
                val device = mine.find { it.id == json.int("deviceId") } ?: refuse("设备未绑定")
                students.removeIf { it.deviceId == device.id }
                Student(++seq, user.id, json.str("avatar"), json.str("nickname"), now(json["birthday"].asLong), json.int("gender"), device.id)
                    .also { students += it }
            }
            "PUT /v2/userInfo" -> {
                val student = gson.fromJson(json, Student::class.java)
                val index = students.indexOfFirst { it.id == student.id && it.userId == user.id }
                if (index < 0) refuse("学生不存在")
                students[index] = Student(student.id, user.id, student.avatar, student.nickname, student.birthday, student.gender, students[index].deviceId)
                true
            }
            "GET /v1/course/getCoursePack" -> courses.filter { it.str("device") == query["deviceType"] }.map { course ->
                // free, or unlocked by a cdkey
                val open = course["free"].asBoolean || "${user.id}:${course.int("id")}" in unlocked
                course.deepCopy().apply { remove("lessons"); addProperty("unlockStatus", open) }
            }
            "GET /v1/course/lesson/list/#" -> courses.find { it.int("id") == id }?.getAsJsonArray("lessons")?.map {
                val (learning, homework) = progress["${user.id}:${it.asJsonObject.int("id")}"] ?: (false to false)
                it.asJsonObject.deepCopy().apply {
                    remove("homework"); addProperty("learningStatus", learning); addProperty("homeworkStatus", homework)
                }
            }
            "GET /v1/course/lesson/details/#" -> lessons.find { it.int("id") == id }
            "GET /v1/homework/lesson/#" -> lessons.find { it.int("id") == id }?.getAsJsonObject("homework")
            "PUT /v1/course/lesson/report" -> {
                lessons.find { it.int("id") == json.int("cid") } ?: refuse("课时不存在")
                progress["${user.id}:${json.int("cid")}"] = (json.int("learningStatus") == 1) to (json.int("homeworkStatus") == 1)
                true
            }
            "POST /v1/worksLib" -> gson.fromJson(json, Work::class.java).also { it.id = ++seq; it.userId = user.id; works += it }.id
            "GET /v1/worksLib/homework/#" -> works.lastOrNull { it.userId == user.id && it.homeworkId == id }
            "PUT /v1/worksLib" -> {
                val work = gson.fromJson(json, Work::class.java).also { it.userId = user.id }
                val index = works.indexOfFirst { it.id == work.id && it.userId == user.id }
                if (index < 0) refuse("作品不存在")
                works[index] = work
                true
            }
            "POST /v1/course/cdkey/exchange" -> {
                val key = json.str("cdkey")
                val course = cdkeys[key]
                if (course == null || !usedKeys.add(key)) refuse("兑换码无效或已使用")
                unlocked += "${user.id}:$course"
                course
            }
            "POST /v1/feedback" -> {
                if (json.str("content").isBlank()) refuse("请输入反馈内容")
                feedback += json.str("content")
                feedback.size
            }
            "GET /v1/upgrade/device" -> data.getAsJsonArray("firmware").map { it.asJsonObject }.find {
                it.int("deviceType") == query["deviceType"]?.toInt() && newer(it.str("fileVersion"), query["currentVersion"].orEmpty())
            }
            "GET /v1/oss/credit" -> mapOf("accessKeyId" to randomId(), "accessKeySecret" to randomId(), "securityToken" to randomId(),
                "expiration" to System.currentTimeMillis() / 1000 + 3600, "bucket" to "oss", "basePath" to "${query["fileType"]}/${user.id}")
            "GET /v1/vod/uploadAuth" -> {
                val videoId = randomId()
                videos[videoId] = query["title"].orEmpty() to "vod/$videoId/" + query["fileName"].orEmpty().substringAfterLast('/')
                mapOf("videoId" to videoId, "uploadAuth" to randomId(), "uploadAddress" to url + videos[videoId]!!.second)
            }
            "GET /v1/vod/playInfo" -> videos[query["videoId"]]?.takeIf { it.second in files }?.let { (title, videoPath) ->
                mapOf("requestId" to randomId(), "playInfoList" to listOf(mapOf("playURL" to url + videoPath, "size" to files[videoPath]!!.size,
                    "format" to videoPath.substringAfterLast('.'), "definition" to "OD", "status" to "Normal")),
                    "videoBase" to mapOf("videoId" to query["videoId"], "title" to title, "status" to "Normal", "mediaType" to "video",
                        "creationTime" to now(), "thumbnailList" to emptyList<Any>()))
            }
            else -> throw Refused("no such endpoint", 404)
        }
    }

    private fun newer(version: String, current: String): Boolean {
        val (offered, installed) = listOf(version, current).map { v -> Regex("\\d+").findAll(v).map { it.value.toLong() }.toList() }
        for (i in 0 until maxOf(offered.size, installed.size)) offered.getOrElse(i) { 0L }.compareTo(installed.getOrElse(i) { 0L }).let { if (it != 0) return it > 0 }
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

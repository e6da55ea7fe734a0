/*
 * Holds app-wide fixed values: server addresses, a database name, SharedPreferences keys, picker
 * request codes, keys for values handed to web pages and to a LiveData bus, plus a Bluetooth
 * device-name check. All are compile-time constants except TaleBotPro, a @JvmField val that Java
 * code reads as a static field.
 */
package com.obterel.architecture.support

/**
 * Description: Constants
 */
object Constants {

    /**
     * Its value is also one of the names in BT_APP_NAME_ALL.
     */
    const val MatataBot = "MatataBot"

    /**
     * 数据库 名
     */
    const val DB_NAME = "tami"

    /**
     * HTTP请求相关
     */
    const val BASE_URL = "https://prod-api.vendor.example/"

    /**
     * 静态资源地址
     */
    const val OSS_URL = "https://static.vendor.example/"

    /**
     * 社区
     */
    const val COMMUNITY_URL = "https://h5.community.vendor.example"

    /**
     * H5 页面域名
     */
    const val H5_ACTIVITY_URL = "https://cb.vendor.example"

    /**
     * 分享链接
     */
    const val SHARE_URL = "$H5_ACTIVITY_URL/share/share.html"

    /**
     * JS 回调地址
     */
    const val JS_CALL_BACK = "tami://finish"

    /**
     * 设备心跳包
     */
    const val HEARTBEAT = "[fe, 04, 87, 01, 82, 72]"

    /**
     * RSA 公钥
     */
    const val RSA_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChAEgKDWXk03NX1IrBvD7fye8yHOADydpwUF4BDT14kMXltIfrf4XQfJhnHsWG3ZMKWR/cIYlFrXxATVLdLiLVFq3+buJPZE9o3KhS4P+sQyjQ5pPLMnbvT9zRYvz2Vftwt4Iu6IVpcdacdxyyq/XgYKqQuhmxIVdB/bx9egGxNQIDAQAB"

    /**
     * SharedPreferences相关
     */
    const val SP_KEY_DEVICE_ID = "SP_KEY_DEVICE_ID"
    /**
     * The stored string, not the constant name, is the SharedPreferences key, and these values mix
     * upper and lower case; changing a value leaves data saved under the old string unreachable.
     */
    const val SP_KEY_DEVICE_MAC = "SP_KEY_DEVICE_MAC"
    const val SP_KEY_DEVICE_VERSION = "sp_key_device_version"
    const val SP_KEY_DEVICE_UUID = "sp_key_device_uuid"
    const val SP_KEY_BACKGROUND_MUSIC = "sp_key_background_music"

    const val SP_KEY_USER_DEVICE_NAME = "sp_key_user_device_name"
    const val SP_KEY_USER_DEVICE_INFO = "sp_key_user_device_info"
    const val SP_KEY_USER_MOBILE = "sp_key_user_mobile"
    /**
     * Unlike its neighbours, this stored key ends in upper-case ID, and keys are case-sensitive.
     */
    const val SP_KEY_USER_INFO_ID = "sp_key_user_info_ID"
    const val SP_KEY_USER_INFO_NAME = "sp_key_user_info_name"
    const val SP_KEY_USER_INFO_TYPE = "sp_key_user_info_type"

    const val SP_KEY_USER_DETAILS_INFO = "sp_key_user_details_info"
    /**
     * 学习计时
     */
    const val SP_KEY_STUDY_TIME = "sp_key_study_time"


    const val SP_KEY_PAGE_TYPE = "sp_key_page_type"

    const val SP_KEY_CAR_LANGUAGE = "sp_key_car_language"

    const val SP_KEY_TOKEN = "sp_key_token"  // 登录后token
    const val SP_KEY_TOKEN_BEAN = "sp_key_token_bean"  // 登录后token实体类

    /**
     * The constant name says STUDENT but the stored string says CHILDREN; readers and writers
     * share only the string.
     */
    const val SP_KEY_STUDENT_NICKNAME = "SP_KEY_CHILDREN_NICKNAME"  // 学生昵称

    /**
     * Image Picker
     */
    const val REQUEST_CODE_CHOOSE_IMAGE = 1000
    /**
     * The two codes differ, 1000 and 1001, so a result handler can tell an image pick from a video
     * pick.
     */
    const val REQUEST_CODE_CHOOSE_VIDEO = 1001

    /**
     * 传递给H5的key
     */
    const val KEY_WEBVIEW_TITLE = "KEY_WEBVIEW_TITLE"
    const val KEY_WEBVIEW_PATH = "KEY_WEBVIEW_PATH"
    const val KEY_PROJECT_ID = "KEY_PROJECT_ID"


    const val KEY_LIVEDATA_BUS_LOGIN = "KEY_LIVEDATA_BUS_LOGIN"


    /**
     * 是否是支持的蓝牙设备
     * @param name 设备名 如：
     * name:  "Matalab"
     * name: "MatataCon"
     * name: "MatataBot",
     * name: "Tale-Bot Pro",
     * name: "Tale-Bot",
     */
    private const val BT_APP_NAME_ALL = "Matalab|MatataCon|MatataBot|Tale-Bot Pro|Tale-Bot"
    /**
     * Exact match against one of the listed names: "Bot", "Tale" or an empty name do not pass.
     */
    fun isMatataDevice(name: String): Boolean {
        // Kotlin's split with a String delimiter is literal, not a regex, so the pipe yields five
        // names and "Tale-Bot Pro" stays whole; contains compares case-sensitively, so "matalab"
        // fails.
        return BT_APP_NAME_ALL.split("|").contains(name)
    }


    /**
     * Bus keys are plain strings, so a sender and a receiver meet only when both use the same
     * value.
     */
    const val KEY_LIVEDATA_BUS_STUDY_STATE = "KEY_LIVEDATA_BUS_STUDY_STATE"

    const val KEY_LIVEDATA_BUS_ACCOUNT = "KEY_LIVEDATA_BUS_ACCOUNT"

    const val KEY_LIVEDATA_BUS_SCAN = "KEY_LIVEDATA_BUS_SCAN"

    const val KEY_LIVEDATA_BUS_TAMI_VIEW = "KEY_LIVEDATA_BUS_TAMI_VIEW"

    /**
     * 产品名称
     */
    @JvmField
    val TaleBotPro = "Tale-Bot Pro"

}

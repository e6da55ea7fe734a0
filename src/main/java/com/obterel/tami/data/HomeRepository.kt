/*
 * Wraps a HomeDataSource so that each suspend method hands one data source call, as a lambda, to
 * BaseRepository's executeResp together with the caller's StateLiveData. Results reach the UI
 * through that LiveData rather than through return values. getUserInfo is the one path that skips
 * the data source: it builds a UserVO from SpUtils-stored strings and posts it to a plain
 * MutableLiveData.
 */
package com.obterel.tami.data

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.data.model.LessonDetails
import com.obterel.architecture.data.model.Works
import com.obterel.architecture.db.CourseResp
import com.obterel.architecture.db.DeviceResp
import com.obterel.architecture.db.LessonResp
import com.obterel.architecture.db.StudentResp
import com.obterel.architecture.network.net.StateLiveData
import com.obterel.architecture.utils.SpUtils
import com.obterel.tami.data.model.CdkeyDTO
import com.obterel.tami.data.model.DeviceId
import com.obterel.tami.data.model.HomeWorkEntity
import com.obterel.tami.data.model.ReportBean
import com.obterel.tami.data.model.UserVO
import com.obterel.tami.data.model.WorkLib

/**
 * dataSource is touched only inside lambdas passed to executeResp, except in getUserInfo, which
 * never uses it.
 */
class HomeRepository(private val dataSource: HomeDataSource) : BaseRepository() {

    suspend fun getStudentInfo(id: DeviceId, data: StateLiveData<StudentResp>) {
        // The call is passed unevaluated, so executeResp controls when it runs and what is written
        // to data.
        return executeResp({ dataSource.getStudentInfo(id) }, data)
    }


    suspend fun getCoursePack(deviceName: String, data: StateLiveData<List<CourseResp>>) {
        return executeResp({ dataSource.getCoursePack(deviceName) }, data)
    }

    suspend fun getHomeWork(id: Int, data: StateLiveData<HomeWorkEntity>) {
        return executeResp({ dataSource.homework(id) }, data)
    }

    suspend fun lessonList(id: Int, data: StateLiveData<List<LessonResp>>) {
        return executeResp({ dataSource.lessonList(id) }, data)
    }

    suspend fun lessonDetails(id: Int, data: StateLiveData<LessonDetails>) {
        return executeResp({ dataSource.lessonDetails(id) }, data)
    }

    suspend fun report(bean: ReportBean, data: StateLiveData<Boolean>) {
        return executeResp({ dataSource.report(bean) }, data)
    }

    suspend fun exchange(dto: CdkeyDTO, data: StateLiveData<Int>) {
        return executeResp({ dataSource.exchange(dto) }, data)
    }

    /**
     * Not suspend: it reads SpUtils directly on the calling thread, and postValue lets that thread
     * be a background one.
     */
    fun getUserInfo(stateLiveData: MutableLiveData<UserVO>) {
        val parentName = SpUtils.getString("SP_KEY_CHILDREN_NICKNAME", "")
        val username = SpUtils.getString("sp_key_user_info_name", "")
        try {
            // Built from locally stored values only; posts null when no user name is stored
            stateLiveData.postValue(
                username?.let {
                    // Only the second and third fields come from storage; the others are fixed to
                    // 0 or empty strings.
                    UserVO(0, it, parentName, "", 0, "")
                }
            )
        } catch (e: Exception) {
            // A failure is only passed to LogUtils.e and not posted, so observers keep whatever value
            // stateLiveData held before.
            LogUtils.e(e)
        }
    }

    suspend fun insertWorkLib(lib: WorkLib, data: StateLiveData<Int>) {
        return executeResp({ dataSource.insertWorkLib(lib) }, data)
    }

    /**
     * Uses dataSource.homeworkId, unlike getHomeWork, which calls dataSource.homework.
     */
    suspend fun queryWork(id: Int, data: StateLiveData<Works>) {
        return executeResp({ dataSource.homeworkId(id) }, data)
    }

    /**
     * Delegates to dataSource.updateWork despite the method's WorkLib name.
     */
    suspend fun updateWorkLib(works: Works, data: StateLiveData<Boolean>) {
        return executeResp({ dataSource.updateWork(works) }, data)
    }

    suspend fun getUserDeviceInfo(data: StateLiveData<List<DeviceResp>>) {
        return executeResp({ dataSource.getUserDeviceInfo() }, data)
    }
}

/*
 * Passes OssDataSource calls through BaseRepository helpers: getCredit and getVodCredit suspend
 * and return their BaseResp to the caller, while getPlayInfo returns nothing and hands its result
 * to the given StateLiveData.
 */
package com.obterel.architecture.oss

import com.obterel.architecture.base.BaseRepository
import com.obterel.architecture.data.model.VideoPlayInfo
import com.obterel.architecture.network.BaseResp
import com.obterel.architecture.network.net.StateLiveData

class OssRepository(private val dataSource: OssDataSource) : BaseRepository() {

    suspend fun getCredit(fileType: String): BaseResp<StsToken> {
        return executeRespSync { dataSource.getCredit(fileType) }
    }

    /**
     * Callers read the outcome by observing data, since nothing is returned here.
     */
    suspend fun getPlayInfo(videoId: String, data: StateLiveData<VideoPlayInfo>) {
        executeResp({ dataSource.getPlayInfo(videoId) }, data)
    }

    suspend fun getVodCredit(title: String, fileName: String, cateId: Long): BaseResp<VideoAuth> {
        return executeRespSync { dataSource.getUploadVideoAuth(title, fileName, cateId) }
    }

}

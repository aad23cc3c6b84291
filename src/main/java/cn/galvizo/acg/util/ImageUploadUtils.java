/*
 * Uploads local image files concurrently and pairs each upload result with its source path. Each
 * path gets its own upload Observable that yields an ImageItem tagged with that path, and a failed
 * upload is reduced to a path-only item so the batch still completes. zip then merges all items
 * into a map keyed by local path.
 */
package cn.galvizo.acg.util;

import cn.galvizo.acg.data.RequestUrl;
import cn.galvizo.acg.data.protocol.webapi.UploadImageResponse;
import cn.galvizo.sky.libs.http.HttpClient;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 图片上传工具类
 */

public class ImageUploadUtils {

  /**
   * 多张图片并发上传，并保证返回的结果中，数据和图片path一一对应。
   *
   * @param localImages path为本地图片路径的集合
   * @return 返回Map，每个元素是：key是本地图片路径，value是上传结果
   */
  public static Observable<Map<String, UploadImageResponse.ImageItem>> uploadImages(List<String> localImages) {

    // An empty list emits an empty map without starting any upload.
    if (Util.isEmpty(localImages)) {
      return Observable.just(new HashMap<>());
    }

    List<Observable<UploadImageResponse.ImageItem>> singleRequests = new ArrayList<>();

    for (final String localImage : localImages) {

      singleRequests.add(HttpClient.uploadWithResponse(RequestUrl.UPLOAD_IMAGE, localImage, System.currentTimeMillis() + "", null)
              .flatMap(httpResponse -> {

                UploadImageResponse.ImageItem imageItem = new UploadImageResponse.ImageItem();

                UploadImageResponse uploadImageResponse = JSON.parseObject(httpResponse.getBody(), UploadImageResponse.class);

                // Upload data is copied only when the result code is 0 and detail is non-empty,
                // and then only its first entry. Otherwise the item carries just the local path.
                if (uploadImageResponse.result.code == 0) {
                  if (Util.lengthEx(uploadImageResponse.detail) > 0) {
                    imageItem.setData(uploadImageResponse.detail.get(0));
                  }
                }
                imageItem.settLocalPath(localImage);
                return Observable.just(imageItem);
              }).onErrorReturn(throwable -> {
                //单个请求出错时，返回只带本地路径的结果，不中断整体的zip
                Logger.log("sky-imageupdate", "single Err:" + throwable.getMessage());

                // Any error here, including an exception thrown while parsing the body in flatMap,
                // becomes a path-only item so zip never sees it.
                return new UploadImageResponse.ImageItem().settLocalPath(localImage);
              }));
    }
    // zip waits until every upload has emitted. Because results are keyed by path, repeated input
    // paths collapse into one entry, with the last one put winning.
    return Observable.zip(singleRequests, objects -> {
      Map<String, UploadImageResponse.ImageItem> results = new HashMap<>(objects.length);
      for (Object r : objects) {
        if (r instanceof UploadImageResponse.ImageItem) {
          UploadImageResponse.ImageItem imageItem = (UploadImageResponse.ImageItem) r;
          results.put(imageItem.gettLocalPath(), imageItem);
        }
      }
      return results;
    }).doOnError(throwable -> Logger.log("sky-imageupdate", "zip Err:" + throwable.getMessage()));
  }
}

/*
 * Handles JPush broadcasts by action. Only a received notification and an opened notification
 * cause any work, and every other action is only logged. For a received notification, the EXTRA
 * JSON is parsed for its title and alert and shown as a system notification. Tapping it sends a
 * NOTIFICATION_OPENED broadcast that carries the same bundle. When that broadcast is handled and
 * no activity is current, SplashActivity is started with the scene type and id read from the same
 * JSON.
 */
package com.calbero.huigeek.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle

import com.google.gson.Gson
import com.calbero.android.library.application.ActivityCollector
import com.calbero.android.library.util.LogUtils
import com.calbero.huigeek.R
import com.calbero.huigeek.network.API_IS_FROM_PUSH
import com.calbero.huigeek.network.API_SCENE_TYPE
import com.calbero.huigeek.network.API_YW_ID
import com.calbero.huigeek.splash.SplashActivity

/**
 * 极光推送的接收器，可处理多种推送事件
 */
class HuiGeekPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val bundle = intent.extras

        LogUtils.d("onReceive - " + intent.action)

        when (intent.action) {
            "cn.jpush.android.intent.REGISTRATION" ->
                // Register ID
                LogUtils.d("接收Registration Id : ${bundle?.getString("cn.jpush.android.REGISTRATION_ID")
                        ?: ""}")

            "cn.jpush.android.intent.MESSAGE_RECEIVED" ->
                // 透传消息
                LogUtils.d("接收到推送下来的自定义消息: ${bundle?.getString("cn.jpush.android.MESSAGE")}")

            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> {
                // 接收到通知（可显示）
                LogUtils.d("接收到推送下来的通知 ---> ${bundle?.getString("cn.jpush.android.EXTRA")}")
                // With no extras there is nothing to show, so a received notification without a
                // bundle is only logged.
                bundle?.let {
                    receivingNotification(context, it)
                }
            }

            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> {
                // 通知被打开
                LogUtils.d("用户点击打开了通知 ---> ${bundle?.getString("cn.jpush.android.EXTRA")}")
                // 打开自定义的Activity
                openNotification(context, bundle)
            }

            "cn.jpush.android.intent.CONNECTION" -> {
                // 与极光推送服务的连接状态变更
                val connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false)
                LogUtils.d("${intent.action} connected state change to $connected")
            }

            "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK" ->
                // Rich Push
                LogUtils.d(" 用户收到到RICH PUSH CALLBACK: ${bundle?.getString("cn.jpush.android.EXTRA")}")

            else -> LogUtils.d(" Unhandled intent - " + intent.action)
        }
    }

    private fun receivingNotification(context: Context, bundle: Bundle) {
        // This id is only logged, because the notification below is posted under a fixed id.
        val notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID")
        val msg = bundle.getString("cn.jpush.android.EXTRA")
        // Json解析成map
        val map: Map<*, *>? = Gson().fromJson(msg, Map::class.java)

        LogUtils.d("notificationId: $notificationId, msg ---> $msg")

        // 标题
        var title: String? = map?.get("title")?.toString()
        // A missing EXTRA, a missing title or an empty title all fall back to the app name. The
        // alert text has no fallback and may be null.
        if (title.isNullOrEmpty()) {
            title = context.getString(R.string.app_name)
        }

        // 内容
        val content: String? = map?.get("alert")?.toString()

        val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 此处透传了bundle数据
        val intent = Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
        // setPackage limits the tap's broadcast to this app, and the broadcast's action is the one
        // that onReceive routes to openNotification.
        intent.setPackage(context.packageName)
        // Copying the whole push bundle keeps cn.jpush.android.EXTRA on the tap intent, so
        // openNotification reads the same JSON that was parsed here.
        intent.putExtras(bundle)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and replaces its
        // extras, so a tap carries the latest bundle. From Android 12 a target of 31 or more must
        // state the mutability, or getBroadcast throws.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notification = Notification.Builder(context)
                .setLargeIcon(largeIcon)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()

        // Every notification is posted under id 10, so a new one replaces any earlier one still
        // shown and only the latest push stays in the tray.
        notificationManager.notify(10, notification)
    }

    private fun openNotification(context: Context, bundle: Bundle?) {
        val curActivity = ActivityCollector.getCurActivity()

        // With no current activity the app UI is not running, so it starts from SplashActivity
        // with the pushed item's scene type and id; NEW_TASK is required when starting an
        // activity from a non-activity context.
        if (curActivity == null) {
            LogUtils.d("当前APP不在后台运行")
            // Values reach the intent as the toString of what Gson parsed. A string field passes
            // through as sent, for example a sceneType of "3" matches SCENE_TXXX_LEAVE_TG, while a
            // bare JSON number is parsed as a Double and arrives as text such as 3.0.
            val map: Map<*, *>? = Gson().fromJson(bundle?.getString("cn.jpush.android.EXTRA"), Map::class.java)
            val intent = Intent(context, SplashActivity::class.java)
                    .putExtra(API_IS_FROM_PUSH, true)
                    .putExtra(API_SCENE_TYPE, map?.get(API_SCENE_TYPE)?.toString())
                    .putExtra(API_YW_ID, map?.get(API_YW_ID)?.toString())
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } else {
            // When an activity is current, a tap only writes a log line and opens nothing.
            LogUtils.d("当前App在后台运行")
        }
    }
}

/*
 * Shows the signed-in user's profile screen, with name, email and avatar taken from the shared
 * login bean, and routes taps to the settings, FAQ, password and personal-info screens. Tapping
 * the avatar starts a chain of steps. A dialog picks camera or gallery, and the result arrives in
 * onActivityResult as request code 0 or 1. That code starts a crop that returns as code 2. The
 * cropped image is scaled, compressed into a file and uploaded. A successful upload refreshes this
 * avatar and the home fragment's avatar, and stores the new photo path in the login bean. Logging
 * out turns off the saved auto-login flag.
 */
package com.calbero.huigeek.me

import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.ToastUtils
import com.calbero.crmapp.gLoginBean
import com.calbero.huigeek.R
import com.calbero.huigeek.databinding.FragmentMeBinding
import com.calbero.huigeek.home.HomeActivity
import com.calbero.huigeek.login.LoginActivity
import com.calbero.huigeek.me.faq.FAQActivity
import com.calbero.huigeek.me.passwordmodify.PasswordModifyActivity
import com.calbero.huigeek.me.personinfo.PersonInfoActivity
import com.calbero.huigeek.me.settings.SettingsActivity
import com.calbero.huigeek.module.apply.BaseApprovalDialog
import com.calbero.huigeek.network.SubObserver
import com.calbero.huigeek.ui.BaseFragment
import com.calbero.huigeek.util.Glides
import com.calbero.huigeek.util.ImageFactory
import com.calbero.huigeek.util.TakePhotoUtils
import com.calbero.android.library.application.BaseApplication
import com.calbero.android.library.util.SharedPreferencesUtils
import org.jetbrains.anko.startActivity
import java.io.File
import java.io.IOException

class MeFragment : BaseFragment() {
    companion object {
        fun newInstance(containerId: Int): MeFragment = MeFragment().apply {
            mContainerId = containerId
        }
    }

    override fun getContentView(): Int = R.layout.fragment_me  /*BaseFragment已定义*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through DataBindingUtil so that mDataBinding can later be cast to
        // FragmentMeBinding to attach the click handler.
        mDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        return mDataBinding?.root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        // With no login bean, the name and email fields keep whatever the layout shows.
        gLoginBean?.let {
            requireView().findViewById<TextView>(R.id.tv_name).run { text = it.name }
            requireView().findViewById<TextView>(R.id.tv_email).run { text = it.email }
        }
        val mIvHeader = requireView().findViewById<ImageView>(R.id.iv_header)
        Glides.displayCurrentUserAvatarImage(mIvHeader)
        (mDataBinding as FragmentMeBinding).setOnClick(View.OnClickListener {
            when (it.id) {
                R.id.tv_password_modify -> context!!.startActivity<PasswordModifyActivity>()
                R.id.tv_settings -> context!!.startActivity<SettingsActivity>()
                R.id.tv_faq -> context!!.startActivity<FAQActivity>()
                R.id.iv_header -> {
                    BaseApprovalDialog(context!!).showDialog(listOf("拍照", "从相册中选择"), "", object : BaseApprovalDialog.OnCheckChangeListener {
                        override fun onCheck(text: CharSequence) {
                            // The chosen text is compared with the same literals passed to
                            // showDialog, so the two lists must be changed together.
                            if (text == "拍照") {
                                TakePhotoUtils.getInstance().takePhoto(this@MeFragment)
                            } else if (text == "从相册中选择") {
                                TakePhotoUtils.getInstance().pickPhoto(this@MeFragment)
                            }
                        }
                    }, false)
                }
                R.id.tv_person_info -> context!!.startActivity<PersonInfoActivity>()
                R.id.btn_logout -> {
                    // The stored email and password stay saved; only auto-login is disabled, so
                    // the next launch asks for a login again.
                    context!!.startActivity<LoginActivity>()
                    //取消自动登录
                    SharedPreferencesUtils.saveBoolean(BaseApplication.instance,"sp_login","isAutoLogin",false)
                    activity!!.finish()
                }
            }
        })
    }

    /**
     * 回调，处理结果图片，
     * 0：拍照获得的照片
     * 1：选择图片时获得的图片
     * 2：裁剪图片后获得的图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when(requestCode){
                // The camera photo is read from mImageFile and cropped to 200×200, and request
                // code 2 brings the crop result back to this method.
                0 -> TakePhotoUtils.getInstance().cropImageUri(context,this,Uri.fromFile(TakePhotoUtils.getInstance().mImageFile),200,200,2)
                // Gallery picks use the URI in the returned intent.
                1 -> TakePhotoUtils.getInstance().cropImageUri(context,this,data?.data,200,200,2)
                2 -> {
                    // The cropped image is read back from mImageFile, not from the result intent.
                    if (TakePhotoUtils.getInstance().mImageFile != null) {
                        //1.处理图片
                        val bitmap = TakePhotoUtils.getInstance().decodeUriAsBitmap(context,Uri.fromFile(TakePhotoUtils.getInstance().mImageFile))
                        // Skipped when scaling returns null, so no file is written and nothing is
                        // uploaded.
                        val newBitmap = ImageFactory.ratio(bitmap,200f,200f)
                        if (newBitmap!= null){
                            // A millisecond timestamp makes each saved avatar file name differ
                            // from the previous one.
                            val imagename="image${System.currentTimeMillis()}.png"
                            val path = File(context!!.filesDir, imagename).absolutePath
                            try {
                                // If compression throws IOException, the trace is printed and no
                                // upload happens.
                                ImageFactory.compressAndGenImage(newBitmap,path,5000)
                                //2.调用上传头像接口
                                val file = File(path)
                                uploadImg(file)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    //调用接口实现头像上传
    private fun uploadImg(file: File) {
        (activity as HomeActivity).setLoadingIndicator(true)
        // Runs the upload with the loading indicator shown on HomeActivity, which must host this
        // fragment or the casts throw.
        RetrofitClient.instance.uploadPhoto("/api/app/user/uploadPhoto", file,"",object: SubObserver<UploadImgData>("/api/app/user/uploadPhoto"){
            override fun onSuccess(t: UploadImgData) {
                (activity as HomeActivity).setLoadingIndicator(false)
                ToastUtils.showToast(context!!, "头像修改成功")
                val ivHeader = requireView().findViewById<ImageView>(R.id.iv_header)
                // Shows the local file right away instead of fetching the server copy.
                Glides.displayFileAsRoundImage(file,R.drawable.morentouxiang,ivHeader)
                //修改首页我的头像
                val homeFragment = (activity as HomeActivity).mHomeFragment
                val ivHeader2 = homeFragment.mBinding.ivHeader
                Glides.displayFileAsRoundImage(file,R.drawable.morentouxiang,ivHeader2)
                // Only the photo field of the shared bean changes, and only after the server
                // confirms.
                gLoginBean?.photo = t.photo
            }

            override fun onError(e: ApiException) {
                (activity as HomeActivity).setLoadingIndicator(false)
                ToastUtils.showToast(context!!, e.message)
            }
        })
    }

    /**
     * 申请权限的回调
     */
    @TargetApi(23)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The result arrays can be empty when the permission request was interrupted, so there is
        // nothing to check.
        if (grantResults.isEmpty()) return
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            activity!!.shouldShowRequestPermissionRationale(permissions[0])
        } else {
            // Request codes 0 and 1 retry taking or picking a photo once permission is granted.
            when (requestCode) {
                0 -> TakePhotoUtils.getInstance().takePhoto(this)
                1 -> TakePhotoUtils.getInstance().pickPhoto(this)
            }
        }
    }
    /**
     * Response body of the upload call; photo defaults to empty if the field is absent.
     */
    private data class UploadImgData(
            val photo: String = ""
    )

}

/*
 * Shows attached images in a four-column grid. An add tile opens ImagePicker for the camera or the
 * album, tapping an image previews the whole list, and a delete badge removes one image. mList
 * feeds the grid, the preview and asAccessories, and each change to it is followed by
 * notifyDataSetChanged. Picked results reach onPicked through the hosting BaseActivity's listener
 * for REQUEST_CODE_PICK, so in any other host picking adds nothing.
 */
package com.calbero.huigeek.ui.widget.imagepick

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.calbero.huigeek.R
import com.calbero.huigeek.ui.BaseActivity
import com.calbero.huigeek.util.Glides
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.previewlibrary.GPreviewBuilder
import java.io.File

/**
 * 附件图片列表：添加（相册/拍照）、预览、删除
 */
class AttachmentRecyclerViewLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val mList: MutableList<Accessory> = mutableListOf()
    val asAccessories: List<Accessory> get() = mList
    private var mEditable = true
    private val mAdapter = AttachmentAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_attachment_recycler_view, this)
        findViewById<RecyclerView>(R.id.rv_attachment).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        (context as? BaseActivity)?.addOnActivityResultListener(REQUEST_CODE_PICK) { resultCode, data -> onPicked(resultCode, data) }
    }

    fun showImageItemsByAccessies(list: List<Accessory>?) {
        mList.clear()
        list?.let { mList.addAll(it) }
        mAdapter.notifyDataSetChanged()
    }

    fun setEditable(editable: Boolean) {
        mEditable = editable
        mAdapter.notifyDataSetChanged()
    }

    private fun pick() {
        // The picker is limited to the free slots, e.g. 3 attached images leave 6.
        ImagePicker.getInstance().selectLimit = MAX_COUNT - mList.size
        // The first item passes true for EXTRAS_TAKE_PICKERS and the album item passes false.
        AlertDialog.Builder(context).setItems(arrayOf("拍照", "从相册选择")) { _, which ->
            (context as Activity).startActivityForResult(Intent(context, ImageGridActivity::class.java)
                    .putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, which == 0), REQUEST_CODE_PICK)
        }.show()
    }

    private fun onPicked(resultCode: Int, data: Intent?) {
        // A cancelled pick, or a result without a readable item list, adds nothing.
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) return
        @Suppress("UNCHECKED_CAST")
        val items = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? List<ImageItem> ?: return
        // fileName is the upload name the server echoes back, so it must be unique in the list.
        items.forEach {
            // The middle number and sort both read the size before the add, so three picks after
            // two existing items get 2, 3 and 4, e.g. a name like millis_2_photo.jpg.
            mList.add(Accessory(fileName = "${System.currentTimeMillis()}_${mList.size}_${File(it.path).name}",
                    localPath = it.path, sort = mList.size))
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun preview(position: Int) {
        GPreviewBuilder.from(context as Activity)
                .to(CustomGPreviewActivity::class.java)
                .setData(mList.map { UserViewInfo(if (it.filePath.isNotEmpty()) it.filePath else it.localPath) })
                .setUserFragment(ImageViewFragment::class.java)
                .setCurrentIndex(position)
                .start()
    }

    private inner class AttachmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One extra cell for the add tile while editable and under nine items; at nine, or when
         * read-only, the count equals mList.size.
         */
        override fun getItemCount() = mList.size + if (mEditable && mList.size < MAX_COUNT) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_attachment_image, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_attachment)
            val ivDelete = holder.itemView.findViewById<ImageView>(R.id.iv_delete)
            // Images occupy positions 0 to size - 1, so position size can only be the add tile.
            if (position == mList.size) {
                ivImage.setImageResource(R.drawable.icon_attachment_add)
                ivDelete.visibility = View.GONE
                ivImage.setOnClickListener { pick() }
            } else {
                val accessory = mList[position]
                Glides.displayImage(if (accessory.filePath.isNotEmpty()) accessory.filePath else accessory.localPath, ivImage)
                ivDelete.visibility = if (mEditable) View.VISIBLE else View.GONE
                ivDelete.setOnClickListener {
                    // The position is read at click time because the bound position goes stale
                    // after earlier deletions; NO_POSITION means the holder no longer has a
                    // current position.
                    val pos = holder.adapterPosition
                    if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                    mList.removeAt(pos)
                    // A full refresh also brings the add tile back when the count drops below
                    // nine.
                    notifyDataSetChanged()
                }
                ivImage.setOnClickListener { preview(holder.adapterPosition) }
            }
        }
    }

    companion object {
        const val REQUEST_CODE_PICK = 0x5a1
        const val MAX_COUNT = 9
    }
}

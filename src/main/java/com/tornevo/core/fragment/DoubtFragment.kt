/*
 * Shows a course's doubt list and a form for posting a new doubt, with an optional cropped image
 * or audio attachment, and lets the user delete doubts or open their comments. The fragment is the
 * view for CustomDoubtsViewModel, which loads exams, teachers and doubts and calls back into
 * setDoubtExams, setTeachers and setDoubtList to fill the spinners and the list. An attachment
 * comes from the picker dialog through the camera, gallery or audio launchers. Images also pass
 * through cropping, and the result ends up in imageUri or audioUri. On submit, a pending
 * attachment is uploaded first and uploadedSuccessfully feeds its path into addDoubts; with no
 * attachment addDoubts runs directly, and a successful post clears the form and reloads the list.
 */
package com.tornevo.core.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.SpinnerAdapter
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornevo.core.Appx
import com.tornevo.core.R
import com.tornevo.core.activity.DoubtCommentActivity
import com.tornevo.core.activity.StreamingActivity
import com.tornevo.core.adapter.DoubtListAdapter
import com.tornevo.core.adapter.DoubtListener
import analytics.AnalyticsLogger
import interfaces.DoubtUploadCallback
import interfaces.DoubtView
import com.tornevo.core.model.AddDoubtModel
import com.tornevo.core.model.AllRecordModel
import com.tornevo.core.model.DoubtCommentDataModel
import com.tornevo.core.model.DoubtExamDataModel
import com.tornevo.core.model.DoubtListDataModel
import com.tornevo.core.model.TeacherModel
import com.tornevo.core.utils.AppUtils
import com.tornevo.core.utils.NetworkUtils
import com.tornevo.core.viewmodel.CustomDoubtsViewModel
import com.tornevo.core.viewmodel.ImageHelperViewModel
import com.tornevo.core.viewmodel.VideoRecordViewModel
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.bindings.FragmentDoubtBinding
import java.io.File
import java.io.IOException

/**
 * Implements the callback interfaces itself, so each view model call passes this and results
 * arrive through the overrides below.
 */
class DoubtFragment : CustomFragment(), DoubtView, DoubtListener, DoubtUploadCallback {
    private lateinit var binding: FragmentDoubtBinding
    private lateinit var viewModel: CustomDoubtsViewModel
    private lateinit var userId: String
    private lateinit var doubtAdapter: DoubtListAdapter
    private lateinit var imageHelperViewModel: ImageHelperViewModel
    private lateinit var videoRecordViewModel: VideoRecordViewModel

    /**
     * Pending attachments chosen by the user; they stay set until a doubt is posted successfully
     * or the audio is removed, and the submit handler checks them to decide whether an upload
     * comes before the post.
     */
    private var imageUri: Uri? = null
    private var audioUri: Uri? = null
    private var isMyDoubts: Boolean = false
    private var removeTitle: Boolean = false
    private var isFolder: Boolean = false
    /**
     * Kept as a string; onViewCreated converts it with toInt for the teachers request, so the
     * default "-1" becomes -1.
     */
    private var courseId: String = "-1"
    /**
     * Set by launchCameraCapture just before the camera is launched and read back in the
     * takePicture callback, which only runs after such a launch.
     */
    private lateinit var takePhotoPath: String
    /**
     * Both lists stay index-aligned with their spinners' entries, so a spinner's
     * selectedItemPosition picks the matching model in addDoubts.
     */
    private lateinit var examList: MutableList<DoubtExamDataModel>
    private lateinit var teachersList: MutableList<TeacherModel>

    private val storagePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) Toast.makeText(requireContext(), "Need Storage Permission to upload images / audio", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only reports a denial; a grant does not start the camera, so the user has to choose the
     * camera button again.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (!it) Toast.makeText(requireContext(), "Need Camera Permission to upload images", Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the SIZE column of the first row for the content Uri and returns it as text; the
     * cursor is closed in finally even when reading throws.
     */
    private fun getRealSizeFromUri(context: Context, uri: Uri): String {
        val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)!!
        try {
            val sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
            cursor.moveToFirst()
            return cursor.getString(sizeIndex)
        } finally {
            cursor.close()
        }
    }

    /**
     * The closed spinner uses the app's spinner_item layout and the open list uses the platform's
     * simple dropdown row; items keep list order, so positions match the source list.
     */
    private fun getSpinnerAdapter(list: ArrayList<String>): SpinnerAdapter {
        val adapter = ArrayAdapter<String>(Appx.context, R.layout.spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        return adapter
    }

    /**
     * The camera writes into the file whose path was saved in takePhotoPath, so a success result
     * rebuilds a file Uri from that path and sends it to cropping rather than using returned data.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            val photoFile = File(takePhotoPath)
            startCrop(Uri.fromFile(photoFile)) // Start cropping the image

        } else {
            Toast.makeText(requireActivity(), "Failed to take a photo", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Photo picker used from API 33 (TIRAMISU) on, limited to images by showImageDialog; a null
     * Uri means nothing was chosen.
     */
    private val galleryPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                startCrop(uri) // Start cropping the image
            } else {
                Toast.makeText(requireContext(), "No image selected", Toast.LENGTH_SHORT).show()
            }
        }

    private val legacyGalleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                startCrop(uri) // Start cropping the image
            } else {
                Toast.makeText(requireContext(), "No image selected", Toast.LENGTH_SHORT).show()
            }
        }

    private val audioPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) handleAudioResult(uri)
        else Toast.makeText(requireContext(), "No audio selected", Toast.LENGTH_SHORT).show()
    }

    private val legacyAudioLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) handleAudioResult(uri)
        else Toast.makeText(requireContext(), "No audio selected", Toast.LENGTH_SHORT).show()
    }

    /**
     * Rejects files above 5 * 1024 * 1024 = 5,242,880 bytes. For example, a 6,000,000-byte file
     * only shows a toast and leaves any earlier audioUri in place. A 3,000,000-byte file shows the
     * audio row with its display name and becomes the pending audioUri.
     */
    private fun handleAudioResult(audioUri: Uri?) {
        if (audioUri != null) {
            val sizeStr = getRealSizeFromUri(context, audioUri)
            val size = sizeStr.toInt() // Assuming size is provided in bytes
            AnalyticsLogger.logScreenView()
            if (size > 5 * 1024 * 1024) { // Check if file size is larger than 5 MB
                Toast.makeText(
                    context,
                    "Please select a file below 5 MB",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            binding.audioLayout.visibility = View.VISIBLE
            val fileName = getFileNameFromUri(context, audioUri)
            binding.audioName.text = fileName
            this.audioUri = audioUri
        } else Toast.makeText(context, "Failed to get the audio", Toast.LENGTH_SHORT).show()
    }

    /**
     * On success the cropped image replaces any earlier pending image and is previewed with Glide;
     * on failure the previous imageUri is kept and the error message is shown.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            imageUri = result.uriContent // Cropped image URI
            binding.imagePreview.visibility = View.VISIBLE
            Glide.with(binding.root.context).load(imageUri).into(binding.imagePreview) // Load into imagePreview
        } else {
            Toast.makeText(requireActivity(), "Failed to crop image: ${result.error?.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Proceeds only when some activity handles ACTION_IMAGE_CAPTURE and AppUtils.createImageFile
     * returns a file; otherwise nothing happens and no message appears. The file is shared through
     * FileProvider with the authority packageName + ".provider", which has to match the provider
     * the app declares.
     */
    private fun launchCameraCapture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = requireContext()
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = AppUtils.createImageFile(context)
            } catch (ex: IOException) {
                // Without a file the capture is skipped
            }
            if (photoFile != null) {
                takePhotoPath = photoFile.absolutePath
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    context.applicationContext.packageName + ".provider",
                    photoFile
                )
                takePicture.launch(photoURI)
            }
        }
    }

    /**
     * Builds a cancellable dialog from image_picker_dialog with a transparent window background;
     * each button dismisses it before starting its action.
     */
    private fun showImageDialog() {
        val pickerDialog = Dialog(requireContext())
        pickerDialog.setCancelable(true)
        pickerDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        pickerDialog.setContentView(R.layout.image_picker_dialog)

        val cameraButton: Button = pickerDialog.findViewById(R.id.cameraButton)
        cameraButton.setOnClickListener {
            pickerDialog.dismiss()
            val context = requireContext()
            // The camera starts directly when permission is already granted; otherwise only the
            // permission request is made.
            val isPermissionGranted = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if(isPermissionGranted) launchCameraCapture() else cameraPermission.launch(android.Manifest.permission.CAMERA)
        }

        val pickerButton: Button = pickerDialog.findViewById(R.id.pickerButton)
        pickerButton.setOnClickListener {
            pickerDialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) galleryPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            else legacyGalleryLauncher.launch("image/*")
        }

        val audioButton: Button = pickerDialog.findViewById(R.id.audioButton)
        audioButton.setOnClickListener {
            pickerDialog.dismiss()
            audioPickerLauncher.launch("audio/*")
        }

        val cancelButton: ImageView = pickerDialog.findViewById(R.id.cancelButton)
        cancelButton.setOnClickListener { pickerDialog.dismiss() }
        pickerDialog.show()
    }

    /**
     * Crop options turn guidelines on, allow a free aspect ratio and output PNG; the ".png"
     * extension used for the upload in onViewCreated matches this format.
     */
    private fun startCrop(uri: Uri?) {
        if (uri != null) {
            val cropOptions = CropImageOptions().apply {
                guidelines = CropImageView.Guidelines.ON
                outputCompressFormat = Bitmap.CompressFormat.PNG
                fixAspectRatio = false
            }
            // Launch the cropping process
            cropImage.launch(CropImageContractOptions(uri, cropOptions))
        }
    }

    /**
     * Builds the AddDoubtModel from the typed text and the spinner selections. When teachers
     * exist, position 0 is the "All" placeholder added in setTeachers; leaving it selected shows a
     * toast, the model stays null and nothing is sent. With no teachers, the teacher id and name
     * are empty strings. The exam id is the selected exam's id, or "" when there are no exams.
     */
    override fun addDoubts(imageUrl: String, audioUrl: String) {
        val doubt = binding.doubtInput.text.toString()
        val isEmpty = AppUtils.isEmptyList(teachersList)
        var teacherId: String
        var teacherName: String
        var addNewDoubtModel: AddDoubtModel? = null
        if(isEmpty.not()) {
            val position = binding.teacherSpinner.selectedItemPosition
            val teacherModel = teachersList[position]
            if(teacherModel.id == "-1" && teacherModel.name == "All") {
                Toast.makeText(requireContext(), "Please select teacher", Toast.LENGTH_SHORT).show()
            } else {
                teacherId = teacherModel.id
                teacherName = teacherModel.name
                val examId: String = if(AppUtils.isEmptyList(examList).not()) examList[binding.examSpinner.selectedItemPosition].id else ""
                addNewDoubtModel = AddDoubtModel(doubt, examId, loginManager.userId, loginManager.name, courseId, teacherId, imageUrl, teacherName, audioUrl)
            }
        } else {
            val examId: String = if(AppUtils.isEmptyList(examList).not()) examList[binding.examSpinner.selectedItemPosition].id else ""
            addNewDoubtModel = AddDoubtModel(doubt, examId, loginManager.userId, loginManager.name, courseId, "", imageUrl, "", audioUrl)
        }
        // Only a built model is submitted, with isFolder passed through to the view model.
        addNewDoubtModel?.let {
            it.toString()
            AnalyticsLogger.logDoubtSubmit()
            viewModel.addNewDoubt(this, it, isFolder)
        }
    }

    override fun deleteDoubt(doubtId: String) {
        viewModel.removeDoubt(this, doubtId)
    }

    /**
     * Does not depend on success: pending attachments are dropped, the form is reset and the list
     * is requested again for the same user and course.
     */
    override fun doubtAddedSuccessfully(success: Boolean) {
        imageUri = null
        audioUri = null
        // View changes are posted to the UI thread, whichever thread delivers this callback.
        requireActivity().runOnUiThread {
            with(binding) {
                doubtInput.text.clear()
                imagePreview.visibility = View.GONE
                audioLayout.visibility = View.GONE
            }
        }
        viewModel.getDoubtList(this, userId, courseId)
    }

    /**
     * The list is reloaded only after a successful delete; a false result shows nothing.
     */
    override fun doubtDeletedSuccessfully(success: Boolean) {
        if(success) {
            Toast.makeText(requireContext(), "Doubt Deleted Successfully", Toast.LENGTH_SHORT).show()
            viewModel.getDoubtList(this, userId, courseId)
        }
    }

    /**
     * Returns the DISPLAY_NAME of the first row, or null when the query gives no cursor; Range is
     * suppressed because getColumnIndex is used without a -1 check.
     */
    @SuppressLint("Range")
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        var result: String? = null

        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.moveToFirst()

        result = cursor?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))

        cursor?.close()

        return result
    }

    /**
     * Stores the options both in fields and in the arguments bundle; onViewCreated reads them back
     * from the arguments and overwrites the fields.
     */
    fun newInstance(isMyDoubts: Boolean, removeTitle: Boolean, isFolder: Boolean, courseId: String): DoubtFragment {
        val fragment = DoubtFragment()
        fragment.isMyDoubts = isMyDoubts
        fragment.removeTitle = removeTitle
        fragment.isFolder = isFolder
        fragment.courseId = courseId
        // Kept in the arguments too, which outlive a re-creation of the fragment.
        fragment.arguments = bundleOf("isMyDoubts" to isMyDoubts, "removeTitle" to removeTitle, "isFolder" to isFolder, "courseId" to courseId)
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDoubtBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isMyDoubts = it.getBoolean("isMyDoubts")
            removeTitle = it.getBoolean("removeTitle")
            isFolder = it.getBoolean("isFolder")
            // Keeps the current courseId ("-1" by default) when the key is missing.
            courseId = it.getString("courseId", courseId)
        }
        AnalyticsLogger.logScreenView()
        if(isMyDoubts) {
            val doubts: String = AppUtils.getString(R.string.myDoubts)
            binding.titleText.text = doubts
        }

        binding.titleText.isGone = removeTitle

        viewModel = ViewModelProvider(this).get(CustomDoubtsViewModel::class.java)
        imageHelperViewModel = ViewModelProvider(this).get(ImageHelperViewModel::class.java)
        videoRecordViewModel = ViewModelProvider(this).get(VideoRecordViewModel::class.java)
        examList = mutableListOf()
        teachersList = mutableListOf()
        // In my-doubts mode the list request uses the logged-in user's id; otherwise it sends
        // "-1".
        userId = if(isMyDoubts.not()) "-1" else loginManager.userId

        // Results of these requests come back through setDoubtExams, setTeachers and setDoubtList;
        // isFolder chooses "10" instead of "1" as the last teachers argument.
        viewModel.getDoubtExams(this)
        viewModel.getTeachers(this, courseId.toInt(), if(isFolder) "10" else "1")
        viewModel.getDoubtList(this, userId, courseId)

        // The submit handler is registered through the debounce helper with a 3000 ms interval.
        // Blocked users get a message, and empty text is refused. A pending audio file is uploaded
        // first and the handler returns without uploading the image. Otherwise a pending image is
        // uploaded as ".png", and only with neither attachment does addDoubts run at once with
        // empty URLs.
        NetworkUtils.setDebouncedClickListener(binding.submitButton, 3000) {
            val doubt = binding.doubtInput.text.toString()
            if(videoRecordViewModel.isUserBlocked) {
                Toast.makeText(requireContext(), resources.getString(R.string.user_block_msg),Toast.LENGTH_SHORT).show()
            } else if (AppUtils.isEmptyText(doubt).not()) {
                audioUri?.let {
                    viewModel.uploadAudioByApi(this, "-1", it)
                    return@setDebouncedClickListener
                }
                imageUri?.let {
                    imageHelperViewModel.uploadByApi(this, ".png", it, null)
                    return@setDebouncedClickListener
                }
                addDoubts("","")
            } else {
                Toast.makeText(requireContext(), "Enter a doubt to post", Toast.LENGTH_SHORT).show()
            }
        }
        binding.attachButton.setOnClickListener { showImageDialog() }

        // Hides the audio row and drops the pending Uri, so the next submit no longer uploads it.
        binding.removeAudioButton.setOnClickListener {
            binding.audioLayout.isGone = true
            audioUri = null
        }
    }

    /**
     * examList takes over the received list itself through the cast, and the spinner shows
     * examName in the same order.
     */
    override fun setDoubtExams(list: List<DoubtExamDataModel>?) {
        if(AppUtils.isEmptyList(list).not()) {
            examList = list as MutableList<DoubtExamDataModel>
            binding.examLayout.visibility = View.VISIBLE
            val list = examList.map { it.examName }
            val spinnerAdapter = getSpinnerAdapter(ArrayList(list))
            binding.examSpinner.adapter = spinnerAdapter
        } else {
            binding.examLayout.isGone = true
        }
    }

    /**
     * A new adapter is built on every update with the current examList; an empty or null list
     * shows emptyView and hides the RecyclerView.
     */
    override fun setDoubtList(list: List<DoubtListDataModel>?) {
        if (AppUtils.isEmptyList(list).not()) {
            val mList: MutableList<DoubtListDataModel> = list!! as MutableList<DoubtListDataModel>
            doubtAdapter = DoubtListAdapter(mList, this, examList)
            binding.emptyView.isGone = true
            binding.doubtList.run {
                isVisible = true
                layoutManager = LinearLayoutManager(binding.root.context)
                adapter = doubtAdapter
            }
        } else {
            binding.emptyView.isVisible = true
            binding.doubtList.isGone = true
        }
    }

    /**
     * Hands the record to the view model before starting StreamingActivity.
     */
    override fun setSelectedRecord(allRecordModel: AllRecordModel) {
        viewModel.setSelectedRecordVideo(allRecordModel)
        val i = Intent(activity, StreamingActivity::class.java)
        startActivity(i)
    }

    /**
     * Inserts the ("-1", "All") placeholder at index 0 of the received list itself. Spinner
     * position 0 is therefore the placeholder and later positions are the real teachers. addDoubts
     * refuses a post while the placeholder is selected.
     */
    override fun setTeachers(list: List<TeacherModel>?) {
        if(AppUtils.isEmptyList(list).not()) {
            teachersList = list as MutableList<TeacherModel>
            teachersList.add(0, TeacherModel("-1","All"))
            binding.teacherLayout.visibility = View.VISIBLE
            val list = teachersList.map { it.name }
            val spinnerAdapter = getSpinnerAdapter(ArrayList(list))
            binding.teacherSpinner.adapter = spinnerAdapter
        } else {
            binding.teacherLayout.isGone = true
        }
    }

    /**
     * The uploaded path is passed as the image URL with an empty audio URL.
     */
    override fun uploadedSuccessfully(path: String) {
        addDoubts(path, "")
    }

    /**
     * Stores the doubt as JSON under SELECTED_DOUBT with apply() and then opens
     * DoubtCommentActivity with no extras.
     */
    override fun viewComments(doubt: DoubtListDataModel) {
        sharedPreferences.edit().putString("SELECTED_DOUBT", Gson().toJson(doubt)).apply()
        startActivity(Intent(context, DoubtCommentActivity::class.java))
    }

    override fun setDoubtComments(list: MutableList<DoubtCommentDataModel>) {}

}

package com.fensaria.PalacioDeHierro.tools;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fensaria.PalacioDeHierro.R;
import com.fensaria.PalacioDeHierro.app.AppDelegate;
import com.fensaria.PalacioDeHierro.groups.GroupGrid;

import io.sentry.Sentry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PhotoCamera extends AppCompatActivity implements View.OnClickListener{

	//var for IDs of views
	private ImageButton imaImgBtnBck;
	private Button butTakePhoto;
	private Button butCreateAssis;
	private Button butCloseMsg;
	private Uri _photoUri;
	
	//RelativeLayout for the background instructions of photo camera screen
	private RelativeLayout relInstructions;
	
	//FrameLayout for message on photo camera screen
	private FrameLayout fraInstructions;
	//FrameLayout for photo taken and delet button
	private FrameLayout fraPhoto1;
	//FrameLayout for photo taken 2 and delet button2
		private FrameLayout fraPhoto2;
		//ImageView for the photo taken
	private ImageView imgPhotoTaken1;
	//ImageView for the photo taken 2
	private ImageView imgPhotoTaken2;
	//ImageButton to delete the photo
	private ImageButton imbDelete1;
	//ImageButton to delete the photo 2
	private ImageButton imbDelete2;

	//Var to save the reference of the picture
	private String mPath;

	//Flag to know if the first photo slot is already used
	private Boolean blnPhotoReference = false;
	//Array var to save the pictures(bitmap)
	private Bitmap[] arrBitMapPhotos = new Bitmap[2];

	//Var for new camera

	private Uri uriPhotoUri;
	private int REQUEST_CAMERA = 0;
	private final int MY_PERMISSIONS = 100;
	private final int PHOTO_CODE=200;
	private final int SELECT_PICTURE=300;

	private static String APP_DIRECTORY = "MyPictureApp/";//nombre del directorio
	private static String APP_DIRECTORY_INIT = APP_DIRECTORY + "initPho";//nombre del directorio
	private static String APP_DIRECTORY_FIN = APP_DIRECTORY + "finPho";//nombre del directorio
	public static Bitmap bitPhotoBitMap;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_camera);

		//Assign instance of current activity to variable of AppDelegate class
		AppDelegate.actActivity = this;				
		//Assign the resources of the view elements		
		imaImgBtnBck = findViewById(R.id.imbBackButtonCreatePassw); 
		imaImgBtnBck.setOnClickListener(this);  
		butTakePhoto = findViewById(R.id.btnTakePhotoPhotoCamera);
		butTakePhoto.setOnClickListener(this);  
		butCreateAssis = findViewById(R.id.btnCreateAssistancePhotoCamera);
		butCreateAssis.setOnClickListener(this);  
		butCloseMsg = findViewById(R.id.btnMessageClosePhotoCamera);
		butCloseMsg.setOnClickListener(this);  
		
		//Assign the RelativeLayout to variable
		relInstructions = findViewById(R.id.relBackgroundInstructionsPhotoCamera);
		
		relInstructions.setVisibility(View.VISIBLE);
		
		//Assign event for tap 
		relInstructions.setOnClickListener(this);
		
		//Assign the FrameLayout to variable
		fraInstructions = findViewById(R.id.flaParentMessagePhotoCamera);  		
		fraInstructions.setOnClickListener(this);
				
		//Assign the resources 
		fraPhoto1 = findViewById(R.id.flaParentPhotoTakenPhotoCamera);  
		fraPhoto2 = findViewById(R.id.flaParentPhotoTaken2PhotoCamera);
		
		//Assign the ImageView resources to the variable
		imgPhotoTaken1 = findViewById(R.id.imgPhotoTakenPhotoCamera);
		imgPhotoTaken2 = findViewById(R.id.imgPhotoTaken2PhotoCamera);
		
		
		//Assign the resources 
		imbDelete1 = findViewById(R.id.imbDeletePhotoCamera);
		imbDelete1.setOnClickListener(this);

		//Assign the resources
		imbDelete2 = findViewById(R.id.imbDelete2PhotoCamera);
		imbDelete2.setOnClickListener(this);

		findViewById(R.id.btnUpPho).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(arrBitMapPhotos[1] != null) {
					MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Solo puedes tomar un máximo de 2 fotos en total.");
				}else {
					uploadPhoto();
				}
			}
		});
		
		imbDelete1.setVisibility(View.INVISIBLE);
		imbDelete2.setVisibility(View.INVISIBLE);
		
		Bitmap  bitMapAuxPhoto;
		bitMapAuxPhoto = BitmapFactory.decodeFile(String.valueOf(R.drawable.icon_bl));
		
		imgPhotoTaken1.setImageBitmap(drawableToBitmap());
		imgPhotoTaken2.setImageBitmap(drawableToBitmap());
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();	
		//Assign instance of current activity to variable of AppDelegate class
		AppDelegate.actActivity = this;				
		
		AppDelegate.PushNotification();	
	}//fin onResume

	
        		
    /**
     * Builds the placeholder for both photo slots from icon_wh, using the same rotate, centre-crop
     * and scale steps as captured photos. For a 400x300 source it rotates to 300x400, keeps the
     * 300x300 square starting at y=50 and scales that to 320x480.
     */
    public Bitmap drawableToBitmap() {
    		Bitmap TheImage = BitmapFactory.decodeResource(getBaseContext().getResources(),R.drawable.icon_wh);
	        Matrix matrix =    new Matrix();
			// A landscape image is turned 90 degrees, so from here on width is never greater than
			// height.
			if(TheImage.getWidth() > TheImage.getHeight()){
				matrix.postRotate(90);
			}
	        Bitmap rotatedBitmap = Bitmap.createBitmap(TheImage , 0, 0, TheImage.getWidth(), TheImage.getHeight(), matrix, true);

			int width  = rotatedBitmap.getWidth();
			int height = rotatedBitmap.getHeight();

			// newWidth and newHeight both end up as the smaller side, so the crop is always a
			// square.
			int newWidth = (width>height) ? height : width;
			int newHeight = (height>width) ? width : height;

			int cropW = (width - height) / 2;
			// A negative offset means this side is already the short one, so it is clamped to 0 to
			// keep the crop inside the bitmap.
			cropW = (cropW < 0)? 0: cropW;
			int cropH = (height - width) / 2;
			cropH = (cropH < 0)? 0: cropH;

			Bitmap cropImg = Bitmap.createBitmap(rotatedBitmap, cropW, cropH, newWidth, newHeight);


			// The square is stretched to 320x480, so every image shown or sent has this fixed size
			// and a 2:3 aspect.
			return Bitmap.createScaledBitmap(cropImg, 320, 480, true);
    }
	 

	@Override
	public void onClick(View vieCurrentView) {		
		//Validate what was clicked
		switch (vieCurrentView.getId()){
		case R.id.imbBackButtonCreatePassw://Event for back button
			finish();
			break;
		case R.id.btnTakePhotoPhotoCamera://Event to take a picture

			// Slot 1 is only filled after slot 0, so a non-null slot 1 means both slots are used
			// and the limit of 2 is reached.
			if(arrBitMapPhotos[1] != null){
				MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Solo puedes tomar un máximo de 2 fotos en total.");
			}else{
				checkCameraPermission();
			}

			break;
		case R.id.btnCreateAssistancePhotoCamera://Event to create the assistance

			if(AppDelegate.checkNet()){
				findViewById(R.id.take_photo_overlay).setVisibility(View.VISIBLE);


				//Add the array of bitmap to the object data
				//Add the array that is empty to reset the information
				AppDelegate.srvData.arrBitMapPhotos = new Bitmap[2];
				if(arrBitMapPhotos != null){
					AppDelegate.srvData.arrBitMapPhotos = arrBitMapPhotos;
				}

				Connection.ConnectionCreateAssistance conCreateAssis = new Connection.ConnectionCreateAssistance();
				conCreateAssis.setCreateAssistanceListener(new Connection.ConnectionCreateAssistance.CreateAssistanceListener() {
					@Override
					public void successFinish(String string) {
						// On success the loading overlay stays up behind the message; only the
						// close button hides both.
						fraInstructions.setVisibility(View.VISIBLE);
					}

					@Override
					public void failFinish(String string) {
						findViewById(R.id.take_photo_overlay).setVisibility(View.GONE);
						MessageManager.showStaticMessage(PhotoCamera.this,"Aviso",string);
					}
				});
				//Start download
				conCreateAssis.startDownload();
			}else{
				AppDelegate.MsgErrConn();
			}
			break;
		case R.id.btnMessageClosePhotoCamera://Event for button to close the message

			Intent intent = new Intent( this , GroupGrid.class);
			// CLEAR_TOP returns to an existing GroupGrid and removes the screens above it,
			// including this one.
			intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			fraInstructions.setVisibility(View.GONE);
			findViewById(R.id.take_photo_overlay).setVisibility(View.GONE);
			startActivity(intent);
			break;
		case R.id.relBackgroundInstructionsPhotoCamera://Event for tap 
			relInstructions.setVisibility(View.INVISIBLE);
			break;
		case R.id.imbDeletePhotoCamera://Event to delet picture 

			// Slot 1 is empty, so clearing slot 0 leaves no photos and the next one goes back into
			// slot 0.
			if(arrBitMapPhotos[1] == null){
				imgPhotoTaken1.setVisibility(View.INVISIBLE);//Take picture for places
				imbDelete1.setVisibility(View.INVISIBLE);//Button to delet picture
				//Set
				blnPhotoReference = false;
				//Delete info bitmap image
				arrBitMapPhotos[0] = null;
			}else{
				imgPhotoTaken1.setVisibility(View.INVISIBLE);//Take picture for places
				imbDelete1.setVisibility(View.INVISIBLE);//Button to delet picture
				//Set
				blnPhotoReference = false;
				//Delete info bitmap image
				arrBitMapPhotos[0] = null;

				placePhotos(arrBitMapPhotos[1]);
				// Slot 1 is cleared only after placePhotos has copied it into slot 0.
				arrBitMapPhotos[1] = null;
				imgPhotoTaken2.setVisibility(View.INVISIBLE);//Take picture for places
				imbDelete2.setVisibility(View.INVISIBLE);//Button to delet picture
			}

			break;
		case R.id.imbDelete2PhotoCamera://Event to delet picture 2

			imgPhotoTaken2.setVisibility(View.INVISIBLE);//Take picture for places
			imbDelete2.setVisibility(View.INVISIBLE);//Button to delet picture
			//Delete info bitmap image
			arrBitMapPhotos[1] = null;

			break;
		default:
			break;			
		}//fin del switch
	}//fin del on click

	private void checkCameraPermission(){

		// All three permissions are needed to open the camera; if any is missing, all three are
		// requested together.
		if(
				ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
		){
			openCamera();
		}else{
			if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)){
				requestPermissions( new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},REQUEST_CAMERA);
			}else{
				requestPermissions( new String[] {Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE},REQUEST_CAMERA);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode , String [] permissions , int [] grantResult  ){
		// Only a result with all three grants opens the camera; a denial is told to the user, who
		// may tap the button again.
		if(requestCode == REQUEST_CAMERA){
			if(
					grantResult.length==3
					&&
					grantResult[0] == PackageManager.PERMISSION_GRANTED
					&&
					grantResult[1] == PackageManager.PERMISSION_GRANTED
					&&
					grantResult[2] == PackageManager.PERMISSION_GRANTED
			){
				openCamera();
			}else{
				MessageManager.showStaticMessage(this, "Aviso", "No se pudo acceder a la cámara, revise los permisos del app y la e intente nuevamente.");
			}
		}else{
			super.onRequestPermissionsResult(requestCode, permissions, grantResult);
		}
	}

	private void activateCamera(){
		File fileImagen = null;
		try {

			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "IGSActivityPhoto");
			boolean isDirectoryCreated= file.exists();

			if(!isDirectoryCreated)
				file.mkdir();

			fileImagen = File.createTempFile("img_tmp",".jpg",file);

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if(intent.resolveActivity(getPackageManager()) != null) {
				uriPhotoUri = FileProvider.getUriForFile(this,
						"com.fensaria.igs.tools.provider", fileImagen);

				Uri uriFileProvider = Uri.fromFile(fileImagen);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,uriPhotoUri);
				startActivityForResult(intent, 1);
			}

		} catch (Exception e) {
			Sentry.capture("Error user " + AppDelegate.actActivity.getSharedPreferences("igsBBVA", Activity.MODE_PRIVATE).getString("igs_user_email", "")+ " en la actividad" + AppDelegate.actActivity.getClass() + e.toString());
			System.out.println(e.toString());
			MessageManager.showStaticMessage(this, "Aviso", "No se pudo acceder a la cámara, revise los permisos del app y la e intente nuevamente.");
		}

	}

	//Method to place the picture taken in the picture container
	public void placePhotos(Bitmap bitResultPhoto){
		
		if(!blnPhotoReference){//If is the first photo taken	
			
			imgPhotoTaken1.setVisibility(View.VISIBLE);//Take picture for places
			imbDelete1.setVisibility(View.VISIBLE);//Button to delet picture
			//Set
			blnPhotoReference = true;
			//Set picture in container
			imgPhotoTaken1.setImageBitmap(bitResultPhoto);
			//Assign picture, bitmap to the array
			arrBitMapPhotos[0] = bitResultPhoto;
		}else{
			imgPhotoTaken2.setVisibility(View.VISIBLE);//Take picture for places
			imbDelete2.setVisibility(View.VISIBLE);//Button to delet picture

			//Set picture in container
			imgPhotoTaken2.setImageBitmap(bitResultPhoto);
			//Assign picture, bitmap to the array
			arrBitMapPhotos[1] = bitResultPhoto;
		}//fin si no es la referencia por primera vez de una foto
	}//Fin de la imagen

	//Picture Upload Gallery
	private void uploadPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// With multiple selection the picks come back in getClipData; a single pick may come only
		// in getData, which onActivityResult handles.
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
		startActivityForResult(Intent.createChooser(intent,"Selecciona"),SELECT_PICTURE);
	}

	private void openCamera(){
		// If the folder is missing and cannot be made, the failure is sent to Sentry and the
		// camera is not opened.
		File file=new File(Environment.getExternalStorageDirectory().getAbsolutePath(),APP_DIRECTORY_INIT);
		boolean isDirectoryCreated=file.exists();

		if(!isDirectoryCreated)
			isDirectoryCreated=file.mkdirs();

		if(!isDirectoryCreated) {
			Sentry.capture("Error al crear el directorio donde se guardaran las fotos de la cámara");
		}


		if(isDirectoryCreated){
			// Names are in whole seconds, so two shots within one second get the same file name.
			Long timestamp=System.currentTimeMillis()/1000;
			String imageNamePNG=timestamp.toString()+".png";

			// mPath is kept so onActivityResult can decode the file the camera wrote to this same
			// path.
			mPath= Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+APP_DIRECTORY_INIT
					+File.separator+imageNamePNG;

			File newFile=new File(mPath);

			Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// FileProvider only returns a URI for this authority if a provider with that authority
			// is declared for the app.
			String authorities=getApplicationContext().getPackageName()+".fileprovider";

			// If no app can take pictures, nothing is launched and the user gets no message.
			if(intent.resolveActivity(getPackageManager()) != null) {
				uriPhotoUri = FileProvider.getUriForFile(getBaseContext(), authorities, newFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uriPhotoUri);
				startActivityForResult(intent, PHOTO_CODE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode,  int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode){
				case PHOTO_CODE:
					// The scan only makes the new file visible to the media store; decoding below
					// does not wait for it.
					MediaScannerConnection.scanFile(this, new String[]{mPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
						@Override
						public void onScanCompleted(String path, Uri uri) {
							;
						}
					});

					// The shot is decoded at a fraction of its size (setSampleSize): a full-size
					// decode and its rotated copy can run out of memory. bitPhotoBitMap is
					// static, so the last processed photo stays reachable outside this activity.
					BitmapFactory.Options optShot = new BitmapFactory.Options();
					optShot.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(mPath, optShot);
					setSampleSize(optShot);
					bitPhotoBitMap = BitmapFactory.decodeFile(mPath, optShot);
					Bitmap bitMapAux = bitPhotoBitMap;

					 if (bitMapAux != null) {
						try {
							Matrix matrix = new Matrix();
							if(bitMapAux.getWidth() > bitMapAux.getHeight()){
								matrix.postRotate(90);
							}
							Bitmap rotatedBitmap = Bitmap.createBitmap(bitMapAux , 0, 0, bitMapAux.getWidth(), bitMapAux.getHeight(), matrix, true);


							int width = rotatedBitmap.getWidth();
							int height = rotatedBitmap.getHeight();

							int newWidth = (width > height) ? height : width;
							int newHeight = (height > width) ? width : height;

							// Like drawableToBitmap, this keeps the centred square of the shorter
							// side. A 3000x4000 shot, decoded at a quarter as 750x1000, gives
							// cropH=125 and a 750x750 square, which is then scaled to 320x480.
							int cropW = (width > height) ? (width - height) / 2 : 0;
							cropW = (cropW < 0) ? 0 : cropW;
							int cropH = (width < height) ? (height - width) / 2 : 0;
							cropH = (cropH < 0) ? 0 : cropH;

							Bitmap cropImg = Bitmap.createBitmap(rotatedBitmap, cropW, cropH, newWidth, newHeight);



							Bitmap finalImage = Bitmap.createScaledBitmap(cropImg, 320, 480, true);
							bitPhotoBitMap = finalImage;

							 placePhotos(finalImage);
						} catch (Exception e) {
							// A failure here is only reported; the photo is not placed and the
							// slots stay as they were.
							Sentry.capture("Error al cambiar el tamaño de la foto: " + e);;
						}
					}else{
									Sentry.capture("Error al recuperar la fotos tomada de la cámara");
								}
					break;

				case SELECT_PICTURE:
					ClipData clpData = intent.getClipData();
					// A single selection can come back without ClipData, so its URI is wrapped
					// into a one-item ClipData and handled by the same loop.
					if(clpData == null){
						Uri appUri = intent.getData();
						String authorities = getApplicationContext().getPackageName() + ".fileprovider";
						clpData = ClipData.newUri(
								getContentResolver(),authorities,appUri
								);
					}

					clpData.getItemCount();

					Boolean blnAddPhoto = true;

					// More than 2 picked images are refused at once, whatever slots are free.
					if(clpData.getItemCount() > 2){
						blnAddPhoto = false;
						MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Solo puedes tomar un máximo de 2 fotos en total.");
					}else if(clpData.getItemCount() >= 2){
						if(arrBitMapPhotos[0] != null){
							blnAddPhoto = false;
							MessageManager.showStaticMessage(AppDelegate.actActivity, "Aviso", "Solo puedes tomar un máximo de 2 fotos en total.");
						}
					}else{
						blnAddPhoto = true;
					}

					if(blnAddPhoto){
						// Each image goes through placePhotos, so with two picks the first fills
						// slot 0 and the second fills slot 1.
						for(int i = 0; i<clpData.getItemCount(); i++){
							ClipData.Item item = clpData.getItemAt(i);
							Uri uriSelectedImg = item.getUri();
							// Decoded at the same fraction as camera shots, from two reads of the
							// image (its size, then its pixels); each stream is closed once read.
							try {
								BitmapFactory.Options optPick = new BitmapFactory.Options();
								optPick.inJustDecodeBounds = true;
								try (InputStream insPick = getContentResolver().openInputStream(uriSelectedImg)) {
									BitmapFactory.decodeStream(insPick, null, optPick);
								}
								setSampleSize(optPick);
								try (InputStream insPick = getContentResolver().openInputStream(uriSelectedImg)) {
									bitPhotoBitMap = BitmapFactory.decodeStream(insPick, null, optPick);
								}
							}
							catch(IOException e){
								// Nothing is placed for an image that cannot be opened, rather than
								// the previous one again.
								bitPhotoBitMap = null;
								e.printStackTrace();
							}
							// Each picked image gets the same rotate, centred square crop and
							// 320x480 scale as camera shots, so both sources look the same in the
							// slots.
							if(bitPhotoBitMap != null) {
								Matrix matrix = new Matrix();
								if(bitPhotoBitMap.getWidth() > bitPhotoBitMap.getHeight()){
									matrix.postRotate(90);
								}
								Bitmap rotatedBitmap = Bitmap.createBitmap(bitPhotoBitMap , 0, 0, bitPhotoBitMap.getWidth(), bitPhotoBitMap.getHeight(), matrix, true);


								int width = rotatedBitmap.getWidth();
								int height = rotatedBitmap.getHeight();

								int newWidth = (width > height) ? height : width;
								int newHeight = (height > width) ? width : height;

								int cropW = (width > height) ? (width - height) / 2 : 0;
								cropW = (cropW < 0) ? 0 : cropW;
								int cropH = (width < height) ? (height - width) / 2 : 0;
								cropH = (cropH < 0) ? 0 : cropH;

								Bitmap cropImg = Bitmap.createBitmap(rotatedBitmap, cropW, cropH, newWidth, newHeight);


								Bitmap finalImage = Bitmap.createScaledBitmap(cropImg, 320, 480, true);
								bitPhotoBitMap = finalImage;

								placePhotos(finalImage);
							}
						}
					}

					break;
			}
		}
	}

	/**
	 * Given the bounds just read into opt, sets it to decode the pixels at the largest power-of-two
	 * fraction that keeps the short side at 480 px or more, enough for the 320x480 photo.
	 */
	private static void setSampleSize(BitmapFactory.Options opt) {
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = 1;
		while (Math.min(opt.outWidth, opt.outHeight) / (opt.inSampleSize * 2) >= 480) opt.inSampleSize *= 2;
	}

	private boolean mayRequestStorangePermission(){return false;}
}//Fin de la clase

/*
 * Starts the game. onCreate records the activity in a static field and builds the sign-in client.
 * The engine then calls onCreateEngineOptions, onCreateResources and onCreateScene in that order,
 * so every public texture, font, sound and music field is filled before the first scene reads it.
 * Scenes reach those fields and setCurrentScene through getSharedInstance. Sign-in runs as an
 * activity result: startSignInIntent opens the sign-in screen, onActivityResult turns a successful
 * account into the leaderboards client, and isSignedIn, showLeaderboard and the Level*_Put methods
 * all depend on that client being set.
 */
package com.garvevo.memorykidsfamily;

import java.io.IOException;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The activity that Android launches. It builds the engine on an 800x480 camera, loads every
 * texture, font, sound and music that the scenes read, and shows MenuInicialScene. Sign-in and the
 * six level leaderboards go through Google Play Games services.
 */
public class BaseActivity extends SimpleBaseGameActivity {
	/**
	 * Camera size in world units. Scenes place entities in this 800x480 space, and
	 * RatioResolutionPolicy scales it to the screen at the same 5:3 ratio. GameTestCase.tap also
	 * divides by these to turn camera points into view pixels.
	 */
	static final int CAMERA_WIDTH = 800;
	static final int CAMERA_HEIGHT = 480;
	/**
	 * Request codes of the sign-in screen and of the leaderboards screen, the values s3 gives.
	 */
	static final int RC_RESOLVE = 5000;
	/**
	 * onActivityResult acts on RC_RESOLVE only, so a result that comes back under this code goes
	 * to the superclass and changes nothing here.
	 */
	static final int RC_UNUSED = 5001;
	/**
	 * One id per level, passed to submitScore by Level1_Put to Level6_Put. LevelTest indexes them
	 * 0 to 5 by level menu item.
	 */
	public static final String LEADERBOARD_LEVEL_1 = "YOUR_LEADERBOARD_ID_1";
	public static final String LEADERBOARD_LEVEL_2 = "YOUR_LEADERBOARD_ID_2";
	public static final String LEADERBOARD_LEVEL_3 = "YOUR_LEADERBOARD_ID_3";
	public static final String LEADERBOARD_LEVEL_4 = "YOUR_LEADERBOARD_ID_4";
	public static final String LEADERBOARD_LEVEL_5 = "YOUR_LEADERBOARD_ID_5";
	public static final String LEADERBOARD_LEVEL_6 = "YOUR_LEADERBOARD_ID_6";

	/**
	 * The running activity, set in onCreate before super.onCreate so it is already there when the
	 * engine calls back into onCreateResources and onCreateScene. A new activity instance
	 * overwrites it.
	 */
	private static BaseActivity instance;
	/**
	 * Created in onCreateEngineOptions and handed to the engine, which renders through it.
	 */
	public Camera Cam;

	/**
	 * Built in onCreate with the default games sign-in options; startSignInIntent and signOut go
	 * through it.
	 */
	private GoogleSignInClient mGoogleSignInClient;
	/**
	 * Set while a player is signed in, null otherwise.
	 */
	LeaderboardsClient mLeaderboardsClient;

	/**
	 * Null until onCreateResources runs. Each is then a whole-image region of its own texture,
	 * loaded from the gfx/ asset with the field's name plus .png.
	 */
	public TextureRegion Texture_fondo, Texture_fondoj, texturefondo1, texturefondo2, texturefondo3, Textureb1;
	public TextureRegion Textureb2, Textureb3, Texturef, Texturef1, Texturef2, TextureRegiona;
	public TextureRegion Texturelogo, Texturerate, mMenuQuitTextureRegion, Texture_en, Texture_es, Texture_ge;
	public TextureRegion Texturem1, Texturem2, Texturemarco, Texturen1, Texturen2, Texturen3;
	public TextureRegion Texturen4, Texturen5, Texturen6, Texturen7, Texturen8, Texturen9;
	public TextureRegion Texturen10, Texturen11, Texturen12, Texturen13, Texturen14, Texturen15;
	public TextureRegion Texturen16, Texturen17, Texturen18, Texturenc1, Texturenc2, Texturenc3;
	public TextureRegion Texturenc4, Texturenc5, Textures1a, Textures1b, Textures1b_1, Textures1b_2;
	public TextureRegion Textures1b_3, Textures1b_4, Textures1b_5, Textures1b_6, Textures1b_7, Textures1b_8;
	public TextureRegion Textures1b_9, Textures1b_10, Textures1b_11, Textures1b_12, Textures1b_13, Textures1b_14;
	public TextureRegion Textures1b_15, Textures1b_16, Textures1b_17, Textures1b_18, Textures1b_19, Textures2b_1;
	public TextureRegion Textures2b_2, Textures2b_3, Textures2b_4, Textures2b_5, Textures2b_6, Textures2b_7;
	public TextureRegion Textures2b_8, Textures2b_9, Textures2b_10, Textures2b_11, Textures2b_12, Textures2b_13;
	public TextureRegion Textures2b_14, Textures2b_15, Textures2b_16, Textures2b_17, Textures2b_18, Textures2b_19;
	public TextureRegion Textures2b_20, Textures2b_21, Textures2b_22, Textures2b_23, Textures2b_24, Textures2b_25;
	public TextureRegion Textures2b_26, Textures2b_27, Textures3b_1, Textures3b_2, Textures3b_3, Textures3b_4;
	public TextureRegion Textures3b_5, Textures3b_6, Textures3b_7, Textures3b_8, Textures3b_9, Textures3b_10;
	public TextureRegion Textures3b_11, Textures3b_12, Textures3b_13, Textures3b_14, Textures3b_15, Textures3b_16;
	public TextureRegion Textures3b_17, Textures3b_18, Textures3b_19, Textures3b_20, Textures3b_21, Textures3b_22;
	public TextureRegion Textures3b_23, Textures3b_24, Textures3b_25, Textures3b_26, Textures3b_27, Textures3b_28;
	/**
	 * Single-row strips that onCreateResources cuts into 2 to 5 equal frames; a sprite picks a
	 * frame by tile index, starting at 0.
	 */
	public TiledTextureRegion r_4_TextureRegion, s1_1_TextureRegion, s1_2_TextureRegion, s1_3_TextureRegion, s1_4_TextureRegion;
	public TiledTextureRegion s1_5_TextureRegion, s1_6_TextureRegion, s2_1_TextureRegion, s2_2_TextureRegion, s2_3_TextureRegion;
	public TiledTextureRegion s2_4_TextureRegion, s2_5_TextureRegion, s2_6_TextureRegion, s3_1_TextureRegion, s3_2_TextureRegion;
	public TiledTextureRegion s3_3_TextureRegion, s3_4_TextureRegion, s3_5_TextureRegion, s3_6_TextureRegion;
	/**
	 * Each is loaded from the sfx/ asset named after the field, with .ogg.
	 */
	public Sound a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12;
	public Sound a13, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
	public Sound s12, s13, s14, s2_61, s2_62, s2_63, s2_64, s2_65, s3_61, s3_62, s3_63, s3_64;
	public Sound s3_65, s2en1, s2en2, s2en3, s2en4, s2es1, s2es2, s2es3, s2es4, s2de1, s2de2, s2de3;
	public Sound s2de4, s2en1_a, s2en2_a, s2en3_a, s2en4_a, s2es1_a, s2es2_a, s2es3_a, s2es4_a, s2de1_a, s2de2_a, s2de3_a;
	public Sound s2de4_a, s2en1_b, s2en2_b, s2en3_b, s2en4_b, s2en5_b, s2es1_b, s2es2_b, s2es3_b, s2es4_b, s2es5_b, s2de1_b;
	public Sound s2de2_b, s2de3_b, s2de4_b, s2de5_b, s2en1_c, s2en2_c, s2en3_c, s2en4_c, s2en5_c, s2es1_c, s2es2_c, s2es3_c;
	public Sound s2es4_c, s2es5_c, s2de1_c, s2de2_c, s2de3_c, s2de4_c, s2de5_c;
	/**
	 * Both are rendered from font/manly.ttf at size 48 with antialiasing, one in red and one in
	 * green, each on its own 256x256 glyph texture.
	 */
	public Font manly_red, manly_green;
	/**
	 * Loaded from mfx/. Scenes start and pause them; nothing in this class plays them.
	 */
	public Music music_1, music_2;

	/**
	 * Returns null before onCreate runs, so callers must run after the activity is created.
	 */
	public static BaseActivity getSharedInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		// Created before super.onCreate so it exists whatever the superclass starts.
		// DEFAULT_GAMES_SIGN_IN asks for the sign-in the games APIs need.
		mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
		super.onCreate(savedInstanceState);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Cam = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument, true, asks for fullscreen. LANDSCAPE_FIXED keeps the 800-wide side
		// horizontal, and RatioResolutionPolicy sizes the view to the largest 5:3 area that fits,
		// leaving bars on the rest.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), Cam);
		// Both must be on for the sound and music managers that onCreateResources passes to the
		// factories.
		engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources() throws IOException {
		// Each factory keeps its asset base path in static state and prefixes it to every file
		// name, so each base path is set just before the loads that use it. Here manly.ttf is read
		// as font/manly.ttf.
		FontFactory.setAssetBasePath("font/");
		// 256x256 is the glyph texture size, 48 the font size, and true turns on antialiasing.
		// load() makes the texture ready before any Text uses it.
		manly_red = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 256, 256, getAssets(), "manly.ttf", 48, true, Color.RED);
		manly_red.load();
		manly_green = FontFactory.createFromAsset(getFontManager(), getTextureManager(), 256, 256, getAssets(), "manly.ttf", 48, true, Color.GREEN);
		manly_green.load();

		// music_1.ogg resolves to mfx/music_1.ogg through the base path just set.
		MusicFactory.setAssetBasePath("mfx/");
		music_1 = MusicFactory.createMusicFromAsset(getMusicManager(), this, "music_1.ogg");
		music_2 = MusicFactory.createMusicFromAsset(getMusicManager(), this, "music_2.ogg");

		// Set here for every sound() call below. Textures use no factory base path, because
		// texture() adds gfx/ itself, so the image loads in between are unaffected.
		SoundFactory.setAssetBasePath("sfx/");
		// Each region() call creates and loads a separate texture sized to its image, so there is
		// one texture per picture and no shared atlas to outgrow.
		Texture_fondo = region("Texture_fondo.png"); Texture_fondoj = region("Texture_fondoj.png"); texturefondo1 = region("texturefondo1.png");
		texturefondo2 = region("texturefondo2.png"); texturefondo3 = region("texturefondo3.png"); Textureb1 = region("Textureb1.png");
		Textureb2 = region("Textureb2.png"); Textureb3 = region("Textureb3.png"); Texturef = region("Texturef.png");
		Texturef1 = region("Texturef1.png"); Texturef2 = region("Texturef2.png"); TextureRegiona = region("TextureRegiona.png");
		Texturelogo = region("Texturelogo.png"); Texturerate = region("Texturerate.png"); mMenuQuitTextureRegion = region("mMenuQuitTextureRegion.png");
		Texture_en = region("Texture_en.png"); Texture_es = region("Texture_es.png"); Texture_ge = region("Texture_ge.png");
		Texturem1 = region("Texturem1.png"); Texturem2 = region("Texturem2.png"); Texturemarco = region("Texturemarco.png");
		Texturen1 = region("Texturen1.png"); Texturen2 = region("Texturen2.png"); Texturen3 = region("Texturen3.png");
		Texturen4 = region("Texturen4.png"); Texturen5 = region("Texturen5.png"); Texturen6 = region("Texturen6.png");
		Texturen7 = region("Texturen7.png"); Texturen8 = region("Texturen8.png"); Texturen9 = region("Texturen9.png");
		Texturen10 = region("Texturen10.png"); Texturen11 = region("Texturen11.png"); Texturen12 = region("Texturen12.png");
		Texturen13 = region("Texturen13.png"); Texturen14 = region("Texturen14.png"); Texturen15 = region("Texturen15.png");
		Texturen16 = region("Texturen16.png"); Texturen17 = region("Texturen17.png"); Texturen18 = region("Texturen18.png");
		Texturenc1 = region("Texturenc1.png"); Texturenc2 = region("Texturenc2.png"); Texturenc3 = region("Texturenc3.png");
		Texturenc4 = region("Texturenc4.png"); Texturenc5 = region("Texturenc5.png"); Textures1a = region("Textures1a.png");
		Textures1b = region("Textures1b.png"); Textures1b_1 = region("Textures1b_1.png"); Textures1b_2 = region("Textures1b_2.png");
		Textures1b_3 = region("Textures1b_3.png"); Textures1b_4 = region("Textures1b_4.png"); Textures1b_5 = region("Textures1b_5.png");
		Textures1b_6 = region("Textures1b_6.png"); Textures1b_7 = region("Textures1b_7.png"); Textures1b_8 = region("Textures1b_8.png");
		Textures1b_9 = region("Textures1b_9.png"); Textures1b_10 = region("Textures1b_10.png"); Textures1b_11 = region("Textures1b_11.png");
		Textures1b_12 = region("Textures1b_12.png"); Textures1b_13 = region("Textures1b_13.png"); Textures1b_14 = region("Textures1b_14.png");
		Textures1b_15 = region("Textures1b_15.png"); Textures1b_16 = region("Textures1b_16.png"); Textures1b_17 = region("Textures1b_17.png");
		Textures1b_18 = region("Textures1b_18.png"); Textures1b_19 = region("Textures1b_19.png"); Textures2b_1 = region("Textures2b_1.png");
		Textures2b_2 = region("Textures2b_2.png"); Textures2b_3 = region("Textures2b_3.png"); Textures2b_4 = region("Textures2b_4.png");
		Textures2b_5 = region("Textures2b_5.png"); Textures2b_6 = region("Textures2b_6.png"); Textures2b_7 = region("Textures2b_7.png");
		Textures2b_8 = region("Textures2b_8.png"); Textures2b_9 = region("Textures2b_9.png"); Textures2b_10 = region("Textures2b_10.png");
		Textures2b_11 = region("Textures2b_11.png"); Textures2b_12 = region("Textures2b_12.png"); Textures2b_13 = region("Textures2b_13.png");
		Textures2b_14 = region("Textures2b_14.png"); Textures2b_15 = region("Textures2b_15.png"); Textures2b_16 = region("Textures2b_16.png");
		Textures2b_17 = region("Textures2b_17.png"); Textures2b_18 = region("Textures2b_18.png"); Textures2b_19 = region("Textures2b_19.png");
		Textures2b_20 = region("Textures2b_20.png"); Textures2b_21 = region("Textures2b_21.png"); Textures2b_22 = region("Textures2b_22.png");
		Textures2b_23 = region("Textures2b_23.png"); Textures2b_24 = region("Textures2b_24.png"); Textures2b_25 = region("Textures2b_25.png");
		Textures2b_26 = region("Textures2b_26.png"); Textures2b_27 = region("Textures2b_27.png"); Textures3b_1 = region("Textures3b_1.png");
		Textures3b_2 = region("Textures3b_2.png"); Textures3b_3 = region("Textures3b_3.png"); Textures3b_4 = region("Textures3b_4.png");
		Textures3b_5 = region("Textures3b_5.png"); Textures3b_6 = region("Textures3b_6.png"); Textures3b_7 = region("Textures3b_7.png");
		Textures3b_8 = region("Textures3b_8.png"); Textures3b_9 = region("Textures3b_9.png"); Textures3b_10 = region("Textures3b_10.png");
		Textures3b_11 = region("Textures3b_11.png"); Textures3b_12 = region("Textures3b_12.png"); Textures3b_13 = region("Textures3b_13.png");
		Textures3b_14 = region("Textures3b_14.png"); Textures3b_15 = region("Textures3b_15.png"); Textures3b_16 = region("Textures3b_16.png");
		Textures3b_17 = region("Textures3b_17.png"); Textures3b_18 = region("Textures3b_18.png"); Textures3b_19 = region("Textures3b_19.png");
		Textures3b_20 = region("Textures3b_20.png"); Textures3b_21 = region("Textures3b_21.png"); Textures3b_22 = region("Textures3b_22.png");
		Textures3b_23 = region("Textures3b_23.png"); Textures3b_24 = region("Textures3b_24.png"); Textures3b_25 = region("Textures3b_25.png");
		Textures3b_26 = region("Textures3b_26.png"); Textures3b_27 = region("Textures3b_27.png"); Textures3b_28 = region("Textures3b_28.png");
		// tiled(file, columns, 1) splits the image into equal frames across one row. An image 200
		// pixels wide with 4 columns gives four 50-pixel frames with tile indexes 0 to 3.
		r_4_TextureRegion = tiled("r_4.png", 4, 1); s1_1_TextureRegion = tiled("s1_1.png", 2, 1); s1_2_TextureRegion = tiled("s1_2.png", 3, 1);
		s1_3_TextureRegion = tiled("s1_3.png", 4, 1); s1_4_TextureRegion = tiled("s1_4.png", 3, 1); s1_5_TextureRegion = tiled("s1_5.png", 4, 1);
		s1_6_TextureRegion = tiled("s1_6.png", 5, 1); s2_1_TextureRegion = tiled("s2_1.png", 4, 1); s2_2_TextureRegion = tiled("s2_2.png", 4, 1);
		s2_3_TextureRegion = tiled("s2_3.png", 4, 1); s2_4_TextureRegion = tiled("s2_4.png", 5, 1); s2_5_TextureRegion = tiled("s2_5.png", 5, 1);
		s2_6_TextureRegion = tiled("s2_6.png", 5, 1); s3_1_TextureRegion = tiled("s3_1.png", 4, 1); s3_2_TextureRegion = tiled("s3_2.png", 5, 1);
		s3_3_TextureRegion = tiled("s3_3.png", 4, 1); s3_4_TextureRegion = tiled("s3_4.png", 5, 1); s3_5_TextureRegion = tiled("s3_5.png", 5, 1);
		s3_6_TextureRegion = tiled("s3_6.png", 5, 1);
		// Sounds are loaded last, each from sfx/ plus its name.
		a1 = sound("a1.ogg"); a2 = sound("a2.ogg"); a3 = sound("a3.ogg"); a4 = sound("a4.ogg");
		a5 = sound("a5.ogg"); a6 = sound("a6.ogg"); a7 = sound("a7.ogg"); a8 = sound("a8.ogg");
		a9 = sound("a9.ogg"); a10 = sound("a10.ogg"); a11 = sound("a11.ogg"); a12 = sound("a12.ogg");
		a13 = sound("a13.ogg"); s1 = sound("s1.ogg"); s2 = sound("s2.ogg"); s3 = sound("s3.ogg");
		s4 = sound("s4.ogg"); s5 = sound("s5.ogg"); s6 = sound("s6.ogg"); s7 = sound("s7.ogg");
		s8 = sound("s8.ogg"); s9 = sound("s9.ogg"); s10 = sound("s10.ogg"); s11 = sound("s11.ogg");
		s12 = sound("s12.ogg"); s13 = sound("s13.ogg"); s14 = sound("s14.ogg"); s2_61 = sound("s2_61.ogg");
		s2_62 = sound("s2_62.ogg"); s2_63 = sound("s2_63.ogg"); s2_64 = sound("s2_64.ogg"); s2_65 = sound("s2_65.ogg");
		s3_61 = sound("s3_61.ogg"); s3_62 = sound("s3_62.ogg"); s3_63 = sound("s3_63.ogg"); s3_64 = sound("s3_64.ogg");
		s3_65 = sound("s3_65.ogg"); s2en1 = sound("s2en1.ogg"); s2en2 = sound("s2en2.ogg"); s2en3 = sound("s2en3.ogg");
		s2en4 = sound("s2en4.ogg"); s2es1 = sound("s2es1.ogg"); s2es2 = sound("s2es2.ogg"); s2es3 = sound("s2es3.ogg");
		s2es4 = sound("s2es4.ogg"); s2de1 = sound("s2de1.ogg"); s2de2 = sound("s2de2.ogg"); s2de3 = sound("s2de3.ogg");
		s2de4 = sound("s2de4.ogg"); s2en1_a = sound("s2en1_a.ogg"); s2en2_a = sound("s2en2_a.ogg"); s2en3_a = sound("s2en3_a.ogg");
		s2en4_a = sound("s2en4_a.ogg"); s2es1_a = sound("s2es1_a.ogg"); s2es2_a = sound("s2es2_a.ogg"); s2es3_a = sound("s2es3_a.ogg");
		s2es4_a = sound("s2es4_a.ogg"); s2de1_a = sound("s2de1_a.ogg"); s2de2_a = sound("s2de2_a.ogg"); s2de3_a = sound("s2de3_a.ogg");
		s2de4_a = sound("s2de4_a.ogg"); s2en1_b = sound("s2en1_b.ogg"); s2en2_b = sound("s2en2_b.ogg"); s2en3_b = sound("s2en3_b.ogg");
		s2en4_b = sound("s2en4_b.ogg"); s2en5_b = sound("s2en5_b.ogg"); s2es1_b = sound("s2es1_b.ogg"); s2es2_b = sound("s2es2_b.ogg");
		s2es3_b = sound("s2es3_b.ogg"); s2es4_b = sound("s2es4_b.ogg"); s2es5_b = sound("s2es5_b.ogg"); s2de1_b = sound("s2de1_b.ogg");
		s2de2_b = sound("s2de2_b.ogg"); s2de3_b = sound("s2de3_b.ogg"); s2de4_b = sound("s2de4_b.ogg"); s2de5_b = sound("s2de5_b.ogg");
		s2en1_c = sound("s2en1_c.ogg"); s2en2_c = sound("s2en2_c.ogg"); s2en3_c = sound("s2en3_c.ogg"); s2en4_c = sound("s2en4_c.ogg");
		s2en5_c = sound("s2en5_c.ogg"); s2es1_c = sound("s2es1_c.ogg"); s2es2_c = sound("s2es2_c.ogg"); s2es3_c = sound("s2es3_c.ogg");
		s2es4_c = sound("s2es4_c.ogg"); s2es5_c = sound("s2es5_c.ogg"); s2de1_c = sound("s2de1_c.ogg"); s2de2_c = sound("s2de2_c.ogg");
		s2de3_c = sound("s2de3_c.ogg"); s2de4_c = sound("s2de4_c.ogg"); s2de5_c = sound("s2de5_c.ogg");
	}

	/**
	 * The region covers the whole image, so it has the image's own width and height.
	 */
	private TextureRegion region(final String file) throws IOException {
		return TextureRegionFactory.extractFromTexture(texture(file));
	}

	/**
	 * Frame size is the texture size divided by columns and rows; rows is 1 at every call above.
	 */
	private TiledTextureRegion tiled(final String file, int columns, int rows) throws IOException {
		return TextureRegionFactory.extractTiledFromTexture(texture(file), columns, rows);
	}

	/**
	 * Takes an opener lambda rather than an open stream, because BitmapTexture opens the asset
	 * itself each time it needs the pixels, such as reading the image size and uploading. An
	 * IOException from a missing file propagates up to onCreateResources.
	 */
	private BitmapTexture texture(final String file) throws IOException {
		BitmapTexture texture = new BitmapTexture(getTextureManager(), () -> getAssets().open("gfx/" + file));
		texture.load();
		return texture;
	}

	/**
	 * The name is relative to the sfx/ base path set in onCreateResources; a call made before that
	 * line would look outside sfx/.
	 */
	private Sound sound(String file) throws IOException {
		return SoundFactory.createSoundFromAsset(getSoundManager(), this, file);
	}

	@Override
	protected Scene onCreateScene() {
		// Runs after onCreateResources, so the menu scene can read every loaded field.
		return new MenuInicialScene();
	}

	public void setCurrentScene(Scene scene) {
		// Only switches which scene the engine updates and draws; nothing here disposes of the
		// previous scene.
		mEngine.setScene(scene);
	}

	//---------------------------------------------
	// GOOGLE PLAY GAMES
	//---------------------------------------------

	public boolean isSignedIn() {
		// Depends only on the client set by onActivityResult. A player still signed in from an
		// earlier session therefore counts as signed out until a sign-in result arrives in this
		// activity.
		return mLeaderboardsClient != null;
	}

	public void startSignInIntent() {
		// The screen's answer comes back to onActivityResult under RC_RESOLVE.
		startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_RESOLVE);
	}

	public void signOut() {
		// The client is cleared only when sign-out succeeds; if the task fails, isSignedIn keeps
		// returning true.
		mGoogleSignInClient.signOut().addOnSuccessListener(unused -> mLeaderboardsClient = null);
	}

	public void showLeaderboard() {
		// Needs a signed-in player, since it reads the client straight away. The intent arrives
		// asynchronously and is then started, and its result, coming back under RC_UNUSED, is
		// ignored.
		mLeaderboardsClient.getAllLeaderboardsIntent().addOnSuccessListener(intent -> startActivityForResult(intent, RC_UNUSED));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_RESOLVE) {
			// getSignedInAccountFromIntent returns a task already completed from the returned
			// data, so isSuccessful can be checked at once without a listener.
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			// A cancelled or failed sign-in leaves mLeaderboardsClient as it was.
			if (task.isSuccessful()) {
				mLeaderboardsClient = Games.getLeaderboardsClient(this, task.getResult());
			}
		}
	}

	/**
	 * Each method sends one score to one level's board without waiting for the outcome, and needs
	 * a signed-in player because it uses the client directly. Level n uses LEADERBOARD_LEVEL_n,
	 * and the int score is widened to the long that submitScore takes.
	 */
	public void Level1_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_1, score); }
	public void Level2_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_2, score); }
	public void Level3_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_3, score); }
	public void Level4_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_4, score); }
	public void Level5_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_5, score); }
	public void Level6_Put(int score) { mLeaderboardsClient.submitScore(LEADERBOARD_LEVEL_6, score); }
}

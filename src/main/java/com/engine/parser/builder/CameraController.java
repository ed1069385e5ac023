/*
 * Keeps a script-driven look-at camera (eye, target and a fixed +Y up) and, when it differs from
 * the engine's own camera, a combined view-projection matrix that draw calls premultiply into
 * their matrices. Setters, including those reached through handleCommand, only store a coordinate
 * and mark the state dirty. updateViewMatrix must run before drawing to rebuild the matrix and set
 * matrixValid. drawWithMatrixAlpha then uses matrixValid to decide whether to transform the
 * incoming matrix or pass it through. Coordinates are held in pixels, and the dp commands convert
 * through DimenUtils.
 */
package com.engine.parser.builder;

import android.opengl.Matrix;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.matrix.GlMatrixUtil;
import com.engine.parser.animation.DimenUtils;

import theme_engine.script.CommandParser.ScriptValue;
import theme_engine.script.ScriptCommandHandler;

public class CameraController implements ScriptCommandHandler
{
	private static final String SET_CAMERA_TARGET_DP_X = "setCameraTargetDpX";
	private static final String SET_CAMERA_TARGET_DP_Y = "setCameraTargetDpY";
	private static final String GET_CAMERA_TARGET_DP_Y = "getCameraTargetDpY";
	private static final String GET_CAMERA_Y = "getCameraY";
	private static final String GET_CAMERA_TARGET_DP_X = "getCameraTargetDpX";
	private static final String SET_CAMERA_TARGET_X = "setCameraTargetX";
	private static final String GET_CAMERA_TARGET_Y = "getCameraTargetY";
	private static final String SET_CAMERA_TARGET_DP_Z = "setCameraTargetDpZ";
	private static final String GET_CAMERA_TARGET_DP_Z = "getCameraTargetDpZ";
	private static final String GET_CAMERA_Z = "getCameraZ";
	private static final String SET_CAMERA_DP_Y = "setCameraDpY";
	private static final String SET_CAMERA_TARGET_Y = "setCameraTargetY";
	private static final String SET_ROTATION_CAMERA_Z = "setRotationCameraZ";
	private static final String SET_ROTATION_CAMERA_Y = "setRotationCameraY";
	private static final String GET_CAMERA_DP_Y = "getCameraDpY";
	private static final String SET_CAMERA_Z = "setCameraZ";
	private static final String GET_CAMERA_DP_X = "getCameraDpX";
	private static final String SET_CAMERA_TARGET_Z = "setCameraTargetZ";
	private static final String SET_CAMERA_Y = "setCameraY";
	private static final String GET_CAMERA_TARGET_Z = "getCameraTargetZ";
	private static final String GET_CAMERA_DP_Z = "getCameraDpZ";
	private static final String SET_CAMERA_X = "setCameraX";
	private static final String SET_CAMERA_DP_X = "setCameraDpX";
	private static final String GET_CAMERA_TARGET_X = "getCameraTargetX";
	private static final String SET_ROTATION_CAMERA_X = "setRotationCameraX";
	private static final String SET_CAMERA_DP_Z = "setCameraDpZ";
	private static final String GET_CAMERA_X = "getCameraX";
	/**
	 * True only while viewProjection should replace the engine camera; it stays false until the
	 * first rebuild.
	 */
	private boolean matrixValid = false;
	/**
	 * The eye starts 2000 units along +Z, looking down -Z at the origin.
	 */
	private Vector3 eye = new Vector3(0.0F, 0.0F, 2000.0F);
	private Vector3 target = new Vector3(0.0F, 0.0F, 0.0F);
	/**
	 * No method in this class changes up.
	 */
	private Vector3 up = new Vector3(0.0F, 1.0F, 0.0F);
	/**
	 * Every setter sets this and updateViewMatrix clears it, so frames with no changes skip the
	 * rebuild.
	 */
	private boolean dirty = false;
	private float[] viewMatrix = new float[16];
	private float[] tempMatrix = new float[16];
	private float[] resultMatrix = new float[16];
	private float[] viewProjection = new float[16];
	private int cameraMode = 0;

	public float getTargetY()
	{
		return target.y;
	}

	public void setTargetY( float y )
	{

		target.y = y;
		dirty = true;
	}

	public float getEyeY()
	{
		return eye.y;
	}

	public void setEyeY( float y )
	{

		eye.y = y;
		dirty = true;
	}

	/**
	 * Rebuilds only when dirty. Example: after setEyeY(300) the eye is (0,300,2000); if that
	 * differs from the engine camera, setLookAtM builds the view and viewProjection becomes
	 * projection × view. viewProjection keeps the GlMatrixUtil.projectionMatrix from this moment,
	 * so a later projection change is picked up only after a setter marks the camera dirty again.
	 */
	public void updateViewMatrix()
	{
		if (dirty)
		{
			dirty = false;
			Vector3 tempEye = GLEngine.getInstance().getRenderer().getCamera().getEye();
			Vector3 tempTarget = GLEngine.getInstance().getRenderer().getCamera().getTarget();
			// no own matrix is needed while the engine camera already matches
			if (tempEye.isEqualTo(eye) && tempTarget.isEqualTo(target))
			{
				// When the engine camera matches, draws apply their incoming matrix unchanged.
				matrixValid = false;
			}
			else
			{
				Matrix.setLookAtM(viewMatrix, 0, eye.x, eye.y, eye.z,
					target.x, target.y, target.z,
					up.x, up.y, up.z);
				// Projection is on the left, so vertices pass through the view first and then the
				// projection.
				Matrix.multiplyMM(viewProjection, 0, GlMatrixUtil.projectionMatrix, 0, viewMatrix, 0);
				matrixValid = true;
			}
		}
	}

	public boolean hasMatrix()
	{
		return matrixValid;
	}

	public float getEyeX()
	{
		return eye.x;
	}


	/**
	 * Setters return null and getters wrap their value in a ScriptValue. Unknown or null commands
	 * match nothing and also return null. Every setter reads args[0], so calling one with no
	 * argument throws ArrayIndexOutOfBoundsException. The setRotationCamera X/Y/Z commands write
	 * the same eye fields as setCameraX/Y/Z.
	 */
	@Override
	public ScriptValue handleCommand( String command, ScriptValue... args )
	{

		if (SET_CAMERA_X.equals(command))
		{
			setEyeX(args[0].floatValue);
		}
		else if (SET_CAMERA_Y.equals(command))
		{
			setEyeY(args[0].floatValue);
		}
		else if (SET_CAMERA_Z.equals(command))
		{
			setEyeZ(args[0].floatValue);
		}
		else if (SET_ROTATION_CAMERA_X.equals(command))
		{
			setEyeX(args[0].floatValue);
		}
		else if (SET_ROTATION_CAMERA_Y.equals(command))
		{
			setEyeY(args[0].floatValue);
		}
		else if (SET_ROTATION_CAMERA_Z.equals(command))
		{
			setEyeZ(args[0].floatValue);
		}
		else if (SET_CAMERA_TARGET_X.equals(command))
		{
			setTargetX(args[0].floatValue);
		}
		else if (SET_CAMERA_TARGET_Y.equals(command))
		{
			setTargetY(args[0].floatValue);
		}
		else if (SET_CAMERA_TARGET_Z.equals(command))
		{
			setTargetZ(args[0].floatValue);
		}
		else if (GET_CAMERA_X.equals(command))
		{
			return new ScriptValue(this.getEyeX());
		}
		else if (GET_CAMERA_Y.equals(command))
		{
			return new ScriptValue(this.getEyeY());
		}
		else if (GET_CAMERA_Z.equals(command))
		{
			return new ScriptValue(this.getEyeZ());
		}
		else if (GET_CAMERA_TARGET_X.equals(command))
		{
			return new ScriptValue(this.getTargetX());
		}
		else if (GET_CAMERA_TARGET_Y.equals(command))
		{
			return new ScriptValue(this.getTargetY());
		}
		else if (GET_CAMERA_TARGET_Z.equals(command))
		{
			return new ScriptValue(this.getTargetZ());
		}
		else if (SET_CAMERA_DP_X.equals(command))
		{
			// Dp commands convert to pixels before storing, and the dp getters convert back with
			// pxToDp.
			setEyeX(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (SET_CAMERA_DP_Y.equals(command))
		{
			setEyeY(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (SET_CAMERA_DP_Z.equals(command))
		{
			setEyeZ(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (SET_CAMERA_TARGET_DP_X.equals(command))
		{
			setTargetX(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (SET_CAMERA_TARGET_DP_Y.equals(command))
		{
			setTargetY(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (SET_CAMERA_TARGET_DP_Z.equals(command))
		{
			setTargetZ(DimenUtils.dpToPx(args[0].floatValue));
		}
		else if (GET_CAMERA_DP_X.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getEyeX()));
		}
		else if (GET_CAMERA_DP_Y.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getEyeY()));
		}
		else if (GET_CAMERA_DP_Z.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getEyeZ()));
		}
		else if (GET_CAMERA_TARGET_DP_X.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getTargetX()));
		}
		else if (GET_CAMERA_TARGET_DP_Y.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getTargetY()));
		}
		else if (GET_CAMERA_TARGET_DP_Z.equals(command))
		{
			return new ScriptValue(DimenUtils.pxToDp(this.getTargetZ()));
		}
		return null;

	}

	public void setEyeX( float x )
	{
		eye.x = x;
		dirty = true;
	}

	public void drawWithMatrix( float[] matrix )
	{
		drawWithMatrixAlpha(matrix, 255.0F);
	}

	/**
	 * With a matrix and a valid camera, this applies viewProjection × base × matrix, so matrix
	 * acts on vertices first, then baseMatrix, then the camera. Without a valid camera, the matrix
	 * is applied as given. A null matrix instead rewrites GlMatrixUtil.currentMatrix with the same
	 * product when the camera is valid, and leaves it untouched otherwise.
	 */
	public void drawWithMatrixAlpha( float[] matrix, float alpha )
	{
		if (matrix != null)
		{
			if (this.hasMatrix())
			{
				Matrix.multiplyMM(tempMatrix, 0, GlMatrixUtil.baseMatrix, 0, matrix, 0);
				Matrix.multiplyMM(resultMatrix, 0, getViewProjection(), 0, tempMatrix, 0);
				GlMatrixUtil.applyMatrix(resultMatrix, alpha);
			}
			else
			{
				GlMatrixUtil.applyMatrix(matrix, alpha);
			}

		}
		else if (this.hasMatrix())
		{
			Matrix.multiplyMM(tempMatrix, 0, GlMatrixUtil.baseMatrix, 0, GlMatrixUtil.currentMatrix, 0);
			Matrix.multiplyMM(resultMatrix, 0, getViewProjection(), 0, tempMatrix, 0);
			// The product is built in resultMatrix because multiplyMM's result must not overlap
			// its inputs. It is then copied back into currentMatrix.
			System.arraycopy(resultMatrix, 0, GlMatrixUtil.currentMatrix, 0, 16);
		}
	}

	public float getTargetX()
	{
		return target.x;
	}

	public void setTargetX( float x )
	{

		target.x = x;
		dirty = true;
	}

	public float getEyeZ()
	{
		return eye.z;
	}

	public void setEyeZ( float z )
	{
		eye.z = z;
		dirty = true;
	}

	public float getTargetZ()
	{
		return target.z;
	}

	public void setTargetZ( float z )
	{

		target.z = z;
		dirty = true;
	}

	/**
	 * Returns the live array, not a copy; it changes on the next rebuild.
	 */
	public float[] getViewProjection()
	{
		return viewProjection;
	}

}

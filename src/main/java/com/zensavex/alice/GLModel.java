/*
 * Draws a flat quad with OpenGL ES 1.0 fixed-function calls, optionally textured from an Android
 * drawable and alpha blended. The constructors build direct, native-order vertex,
 * texture-coordinate and index buffers. The size-based constructors center a width-by-height
 * rectangle on the origin and remember that size for later cropping. loadTexture must run on the
 * GL context before draw can show the image. The positioned draw overloads push a matrix,
 * translate, rotate and scale, call draw(gl), then pop; the draw480w320h family maps a 480 by 320
 * top-left layout onto that origin, and the area methods rewrite the buffers to show one rectangle
 * of the image listed in imgArea.
 */
package com.zensavex.alice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLModel {     
    private FloatBuffer mVertexBuffer;
    private FloatBuffer mTexBuffer;
    private ShortBuffer mIndexBuffer;
    /**
     * Number of indices glDrawElements reads from mIndexBuffer; the size constructors set it to 5.
     */
    private int vertexCount=0;
    
    private boolean hasTexture=false;
    /**
     * Holds the single texture name from glGenTextures; draw binds mTexture[0] only when
     * hasTexture is set.
     */
    private int[] mTexture = new int[1];
    /**
     * Flat list of image rectangles, four ints each: x offset, y offset, width and height in
     * pixels. Area n starts at index n*4, so area 2 reads indices 8 to 11. The area methods index
     * it directly, so it must be filled before they are called.
     */
    public int[] imgArea;
    /**
     * Last opacity passed to the eight-argument draw; draw(gl) applies it, so overloads without an
     * alpha argument reuse whatever was set before.
     */
    private float alphaValue=1;
    /**
     * Full image size, used as the divisor when pixel areas are turned into texture coordinates;
     * only the size constructors set it.
     */
    private int orgWidth=0;
    private int orgHeight=0;
    
    /**
     * Stores the vertex count and wraps the xyz coordinates and the indices; no texture
     * coordinates are set here.
     */
    public GLModel(float[] coords, short [] icoords, int vertexes ){
    	vertexCount=vertexes;
        mVertexBuffer = makeFloatBuffer(coords);
        mIndexBuffer = makeShortBuffer(icoords);
    }
    
    public GLModel(float[] coords, float[] tcoords, short[] icoords, int vertexes){
    	this(coords,icoords,vertexes);
        mTexBuffer = makeFloatBuffer(tcoords);
    }
    
    public GLModel(int inputWidth, int inputHeight )
    {
    	// Halves use integer division, so a width of 101 spans -50 to 50. The fan around index 0
    	// forms triangles 0-1-2 and 0-2-3, and the closing 0 adds a triangle with no area.
    	this(
    			new float[]
    	                {
    	                    -inputWidth/2, -inputHeight/2, 0.0f,//00
    	                     inputWidth/2, -inputHeight/2, 0.0f,//10
    	                     inputWidth/2, inputHeight/2, 0.0f,//11
    	                    -inputWidth/2, inputHeight/2, 0.0f,//01
    	                },
    	        new short[]
    	                {
    	                    0, 1, 2, 3,0
    	                },5
    	       );
    	
    	// Vertex 00 (bottom-left) gets t=1 and vertex 01 gets t=0; texImage2D puts the first
    	// bitmap row at t=0, so the image appears upright.
    	this.mTexBuffer = makeFloatBuffer(new float[]{0.0f,1.0f,   1.0f,1.0f,   1.0f,0.0f,   0.0f,0.0f,});
    	this.orgWidth=inputWidth;
    	this.orgHeight=inputHeight;
    }
    
    /**
     * Casts the object's float size to int before building the centered quad.
     */
    public GLModel(worldObj inputObj){
    	
    	this((int)inputObj.objPositionWidth,(int)inputObj.objPositionHeight);

    }
    
    /**
     * Four bytes per float in native byte order, rewound to position 0 so GL reads from the start.
     */
    protected static FloatBuffer makeFloatBuffer(float[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length*4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(arr);
        fb.position(0);
        return fb;
    }

    protected static ShortBuffer makeShortBuffer(short[] arr) {
        ByteBuffer bb = ByteBuffer.allocateDirect(arr.length*4);
        bb.order(ByteOrder.nativeOrder());
        ShortBuffer ib = bb.asShortBuffer();
        ib.put(arr);
        ib.position(0);
        return ib;
    }
    
    /**
     * Needs the same GL context that draw will later use. The bitmap is recycled right after
     * texImage2D has copied it into GL; only the minifying filter is set here.
     */
    public void loadTexture(GL10 gl,Context mContext,int mTex)
    {
    	this.hasTexture=true;
    	gl.glGenTextures(1, mTexture, 0);
    	gl.glBindTexture(GL10.GL_TEXTURE_2D, mTexture[0]);
        
	   	Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), mTex);
	   	GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
	   	bitmap.recycle();
        gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MIN_FILTER,GL10.GL_LINEAR);
               
    }

    public void draw(GL10 gl) {

        if(this.hasTexture)
    	{
    		gl.glEnable(GL10.GL_BLEND);
    		// With MODULATE and a color of (a,a,a,a), each texel's RGB and alpha are multiplied by
    		// alphaValue. At 0.5, a white opaque texel becomes (0.5,0.5,0.5,0.5), which this blend
    		// function draws at half strength.
    		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

    		gl.glEnable(GL10.GL_TEXTURE_2D);
    	    gl.glBindTexture(GL10.GL_TEXTURE_2D,mTexture[0]);
    	    
    	    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,mTexBuffer);
    	    gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
    	        
    	    gl.glColor4f(this.alphaValue,this.alphaValue,this.alphaValue,this.alphaValue);
    	}
    	else
    	{
    		gl.glDisable(GL10.GL_TEXTURE_2D);
    	}

    	// The quad's vertices run 00, 10, 11, 01, counterclockwise in x-y.
    	gl.glFrontFace(GL10.GL_CCW);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLE_FAN, vertexCount, GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
        
        // Texturing and blending are turned off after every draw, so this state does not carry
        // over to the next model.
        gl.glDisable(GL10.GL_TEXTURE_2D);
    	gl.glDisable(GL10.GL_BLEND);

    }
    
    public void draw480w320h(GL10 gl, float x, float y, float z, float rot, float scale, float Alpha) {

    	if(Alpha>0.0f)
    	{
    		// Moves the origin from the top-left of a 480 by 320 layout to its center, with y
    		// flipped: (240,160) lands on (0,0) and (0,0) on (-240,160). Nothing is drawn when
    		// Alpha is 0 or below.
    		draw(gl, (-240f+x) , 160-y, z, rot, scale,scale,Alpha);
    	}
    }
    
    public void draw480w320h(GL10 gl, worldAniObj inputObj){
    	if(inputObj.objAlpha>0)
    	{
    		this.draw480w320h(gl, inputObj.objPositionX, inputObj.objPositionY, 0, inputObj.objRotation, inputObj.objScale, inputObj.objAlpha);
    	}
    }
    
    public void draw480w320h(GL10 gl, worldAniObj inputObj, int offSetX, int offSetY, int inputWidth, int inputHeight){

    	if(inputObj.objAlpha>0)
    	{
    		// Replaces the model's own vertex and texture buffers, so later draws of this model
    		// keep this cropped quad until another area call replaces them.
    		mVertexBuffer = makeFloatBuffer( new float[]
    						{
                         		-inputWidth/2, -inputHeight/2, 0.0f,//00
                                 inputWidth/2, -inputHeight/2, 0.0f,//10
                                 inputWidth/2, inputHeight/2, 0.0f,//11
                                -inputWidth/2, inputHeight/2, 0.0f,//01
                            });
    		

            // The pixel rectangle is divided by the full image size. With a 512 by 256 image and
            // area (64,32,128,64), u runs from 0.125 to 0.375 and v from 0.125 to 0.375. As in the
            // size constructor, the bottom vertices take the larger v.
            mTexBuffer = makeFloatBuffer(new float[]
               	    {
            			
            			(float)offSetX/orgWidth,(float)(inputHeight+offSetY)/orgHeight,   
                        (float)(inputWidth+offSetX)/orgWidth,(float)(inputHeight+offSetY)/orgHeight,
                        (float)(inputWidth+offSetX)/orgWidth,(float)offSetY/orgHeight,
                        (float)offSetX/orgWidth,(float)offSetY/orgHeight,
                    });
            draw480w320h(gl, inputObj.objPositionX, inputObj.objPositionY, 0, inputObj.objRotation, inputObj.objScale, inputObj.objAlpha);
    	}
    }

    public void draw480w320h(GL10 gl, worldAniObj inputObj, int areaNumber){
    	// Looks up rectangle areaNumber in imgArea and forwards its four values.
    	this.draw480w320h(gl, inputObj,  imgArea[areaNumber*4], imgArea[(areaNumber*4)+1], imgArea[(areaNumber*4)+2], imgArea[(areaNumber*4)+3]);
    }
    
    public void draw480w320hWithArea(GL10 gl, float inputX, float inputY, int areaNumber){
    	int offSetX=imgArea[areaNumber*4];
    	int offSetY=imgArea[(areaNumber*4)+1];
    	int inputWidth=imgArea[(areaNumber*4)+2];
    	int inputHeight=imgArea[(areaNumber*4)+3];
    	
    	mVertexBuffer = makeFloatBuffer( new float[]
						{
                     		-inputWidth/2, -inputHeight/2, 0.0f,//00
                             inputWidth/2, -inputHeight/2, 0.0f,//10
                             inputWidth/2, inputHeight/2, 0.0f,//11
                            -inputWidth/2, inputHeight/2, 0.0f,//01
                        });

        mTexBuffer = makeFloatBuffer(new float[]
           	    {
        			
        			(float)offSetX/orgWidth,(float)(inputHeight+offSetY)/orgHeight,   
                    (float)(inputWidth+offSetX)/orgWidth,(float)(inputHeight+offSetY)/orgHeight,
                    (float)(inputWidth+offSetX)/orgWidth,(float)offSetY/orgHeight,
                    (float)offSetX/orgWidth,(float)offSetY/orgHeight,
                });
        // Draws the area unrotated, at scale 1 and full opacity.
        draw480w320h(gl,inputX,  inputY, 0, 0, 1, 1.0f);
    }
    
 
    public void draw480w320hWithArea(GL10 gl, float inputX, float inputY, int areaNumber,float inputScale){
    	// Delegates with full opacity.
    	this.draw480w320hWithArea(gl, inputX, inputY,areaNumber, inputScale, 1.0f);
    }
    
    public void draw480w320hWithArea(GL10 gl, float inputX, float inputY, int areaNumber,float inputScale,float inputAlpha){
    	int offSetX=imgArea[areaNumber*4];
    	int offSetY=imgArea[(areaNumber*4)+1];
    	int inputWidth=imgArea[(areaNumber*4)+2];
    	int inputHeight=imgArea[(areaNumber*4)+3];
    	
    	mVertexBuffer = makeFloatBuffer( new float[]
						{
                     		-inputWidth/2, -inputHeight/2, 0.0f,//00
                             inputWidth/2, -inputHeight/2, 0.0f,//10
                             inputWidth/2, inputHeight/2, 0.0f,//11
                            -inputWidth/2, inputHeight/2, 0.0f,//01
                        });

        mTexBuffer = makeFloatBuffer(new float[]
           	    {
        			
        			(float)offSetX/orgWidth,(float)(inputHeight+offSetY)/orgHeight,   
                    (float)(inputWidth+offSetX)/orgWidth,(float)(inputHeight+offSetY)/orgHeight,
                    (float)(inputWidth+offSetX)/orgWidth,(float)offSetY/orgHeight,
                    (float)offSetX/orgWidth,(float)offSetY/orgHeight,
                });
        draw480w320h(gl,inputX,  inputY, 0, 0, inputScale, inputAlpha);
    }
    
    public void draw480w320hWithArea(GL10 gl, float inputX, float inputY, int areaNumber,float inputScale,float inputAlpha,float inputRotation){
    	int offSetX=imgArea[areaNumber*4];
    	int offSetY=imgArea[(areaNumber*4)+1];
    	int inputWidth=imgArea[(areaNumber*4)+2];
    	int inputHeight=imgArea[(areaNumber*4)+3];
    	
    	mVertexBuffer = makeFloatBuffer( new float[]
						{
                     		-inputWidth/2, -inputHeight/2, 0.0f,//00
                             inputWidth/2, -inputHeight/2, 0.0f,//10
                             inputWidth/2, inputHeight/2, 0.0f,//11
                            -inputWidth/2, inputHeight/2, 0.0f,//01
                        });

        mTexBuffer = makeFloatBuffer(new float[]
           	    {
        			
        			(float)offSetX/orgWidth,(float)(inputHeight+offSetY)/orgHeight,   
                    (float)(inputWidth+offSetX)/orgWidth,(float)(inputHeight+offSetY)/orgHeight,
                    (float)(inputWidth+offSetX)/orgWidth,(float)offSetY/orgHeight,
                    (float)offSetX/orgWidth,(float)offSetY/orgHeight,
                });
        draw480w320h(gl,inputX,  inputY, 0, inputRotation, inputScale, inputAlpha);
    }
    
    public void draw(GL10 gl, float x, float y, float z, float rot, float scale) {
    	// Passes the same factor for both axes; this path keeps the current alphaValue.
    	this.draw(gl, x, y, z, rot, scale, scale);
    }
    
    public void draw(GL10 gl, float x, float y, float z, float rot, float scaleX, float scaleY, float Alpha) {
        // Push and pop keep the translate, rotate and scale local to this one draw.
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        // Rotating about -z makes a positive angle turn clockwise when viewed along -z.
        gl.glRotatef(rot, 0f, 0f, -1f);
        gl.glScalef(scaleX, scaleY, 1.0f);
        
        // Stored on the model before drawing, so later draws without an alpha argument reuse it.
        this.alphaValue=Alpha;
        
        this.draw(gl);
        gl.glPopMatrix();
    }
    
    public void draw(GL10 gl, float x, float y, float z, float rot, float scaleX, float scaleY) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glRotatef(rot, 0f, 0f, -1f);
        gl.glScalef(scaleX, scaleY, 1.0f);
        
        this.draw(gl);
        gl.glPopMatrix();
    }

    public void draw(GL10 gl, float x, float y, float z, float rot) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glRotatef(rot, 0f, 0f, -1f);
        this.draw(gl);
        gl.glPopMatrix();
    }
    
    public void draw(GL10 gl, float x, float y, float z) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        this.draw(gl);
        gl.glPopMatrix();
    }
    
    public void drawWithArchOffset(GL10 gl, float x, float y, float z, float rot,float ArchPtnX, float ArchPtnY) {
    	// distance from the arch pivot to the drawing origin
    	float initOffSet=(float) (135/Math.sin((float)(Math.atan(135/(double)143)*180/Math.PI)*Math.PI/180));
    	int offSetScaleX=1;
    	int offSetScaleY=1;
    	// Folds the angle into 0..90 and records the mirroring: rot 120 becomes 60 with Y flipped,
    	// -30 becomes 30 with X flipped, and -120 becomes 60 with both flipped. The folded angle
    	// is also the one glRotatef uses below.
    	if(rot>90)
    	{
    		rot=90-(rot-90);
    		offSetScaleY=-1;
    		
    	}
    	else
    	{
    		if(rot<0)
    		{
    			rot=rot*-1;
    			offSetScaleX=-1;
    			if(rot>90)
    			{
    				rot=90-(rot-90);
    				offSetScaleY=-1;        		
    			}
    		}
    	}
    	// Taken from the folded angle, which the sign flips above mirror.
    	float offSetAngle=rot+133;
    	// For rot 0 the angle is 133 degrees, which moves x by about +143.8 and y by about -134.1
    	// before the sign factors. For rot 60 (193 degrees) the shift is about -44.2 and -191.6.
    	x=x+(float) Math.sin(offSetAngle*Math.PI/180)*initOffSet*offSetScaleX;
    	y=y+(float) Math.cos(offSetAngle*Math.PI/180)*initOffSet*offSetScaleY;
    	
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        gl.glRotatef(rot, 0f, 0f, -1f);
        this.draw(gl);
        gl.glPopMatrix();
    }
    
  
}

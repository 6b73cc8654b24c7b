/*
 * Reads a whole body into a byte array from an HTTP GET, an input stream or a file, and copies one
 * stream into another in 1024-byte chunks. The HTTP and stream readers gather 10000-byte reads
 * into a ByteArrayOutputStream and close their input in a finally block. readFile hands its file
 * stream to the unbounded copyStream and closes it itself.
 */
package com.zenmeren.commons.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpConnection;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class IOUtils {
	
	// Utilizado mediante streaming
	public static byte[] getByteArray( String url ) throws IOException
	{
		HttpClient httpClient = null;
	    HttpGet httpGet = null;
	    HttpResponse httpResponse = null;
	    HttpConnection inputStream = null;
	    InputStream data = null;
	    byte[] allBytes = null;
	    
	    boolean closeInput = false;

	    try
	    {
	        httpClient = new DefaultHttpClient();
	        httpGet = new HttpGet( url );
	        // Only a 200 status yields bytes; any other status leaves allBytes null, so the caller
	        // gets null rather than an exception.
	        httpResponse = httpClient.execute( httpGet );

	        if( httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK )
	        {
	            HttpEntity entity = httpResponse.getEntity();
	            data = (InputStream)entity.getContent();
	            allBytes = new byte[10000];
	            ByteArrayOutputStream requestData = new ByteArrayOutputStream();
	            
	            for( int bytesRead; -1 != ( bytesRead = data.read( allBytes ) ); )
	            {
	                requestData.write( allBytes, 0, bytesRead );
	            }
	            // The 10000-byte read buffer is replaced here by an array holding exactly the
	            // bytes collected.
	            allBytes = requestData.toByteArray();
	        }
	    }
	    finally // cerrar stream y conexion
	    {
	        try
	        {
	            if( data != null )
	            {
	                data.close();
	            }
	            if( closeInput )
	            {
	                inputStream.close();
	            }
	        } catch( Exception ignore )
	        {
	        }
	    }

	    return allBytes;
	}
	
	/**
	 * Returns null instead of throwing when a read fails, and closes the given stream in every
	 * case, so the caller must not reuse it.
	 */
	public static byte[] getByteArray( InputStream data )
	{
	    byte[] allBytes = null;

	    try
	    {
	        allBytes = new byte[10000];
	        ByteArrayOutputStream requestData = new ByteArrayOutputStream();
	        
	        for( int bytesRead; -1 != ( bytesRead = data.read( allBytes ) ); )
	        {
	            requestData.write( allBytes, 0, bytesRead );
	        }
	        allBytes = requestData.toByteArray();
	    }catch (Exception e){
	    	allBytes = null;
	    }
	    finally // cerrar stream
	    {
	        try
	        {
	            if( data != null )
	            {
	                data.close();
	            }
	        } catch( Exception ignore )
	        {
	        }
	    }
	    return allBytes;
	}
	
	
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		final byte[] buf = new byte[1024];
		int len;
		// Stops on any read result of zero or less, and leaves both streams open for the caller to
		// close.
		while ((len = is.read(buf)) > 0) {
			os.write(buf, 0, len);
		}
	}

	public static void copyStream(InputStream is, OutputStream os, int maxSize) throws IOException {
		final byte[] buf = new byte[1024];
		int len;
		int totalSize = 0;
		// The limit is checked only before each read, so the last chunk can overshoot it: with
		// maxSize 1500, two full reads of 1024 bytes write 2048 bytes.
		while (totalSize < maxSize && (len = is.read(buf)) > 0) {
			totalSize += len;
			os.write(buf, 0, len);
		}
	}

	public static byte[] readFile(File f) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		FileInputStream fis = new FileInputStream(f);
		// Closing in finally releases the file handle even when copying throws.
		try {
			copyStream(fis, baos);
		} finally {
			fis.close();
		}
		return baos.toByteArray();

	}
}

/*
 * Stores named byte properties as private files of an Android context and reads bundled files
 * through LorlaTro_2.openInputStream. setContext must run before any property method, since each
 * one uses the context and a null context throws NullPointerException.
 */
package com.norrolio.platform;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import platforms.Android.LorlaTro_2;

/**
 * Storage system for Android
 * <p>
 * Properties are kept as private files of the context.
 *
 */
public class AndroidStorage implements PlatformStorage
{
    private Context sContext = null;
    
    @Override
    public byte[] getProperty(String name)
    {
        try
        {
            // A missing file raises FileNotFoundException, which is an IOException, so this
            // returns null; the buffer is sized by available() and filled by a single read call.
            FileInputStream fis = sContext.openFileInput(name);
            byte[] fileBuffer = new byte[fis.available()];
            fis.read(fileBuffer);
            fis.close();
            return fileBuffer;
        }
        catch (IOException ioe)
        {
            return null;
        }
    }
    
    @Override
    public boolean propertyExists(String name)
    {
        try
        {
            FileInputStream fis = sContext.openFileInput(name);
            try
            {
                fis.close();
            }
            catch (IOException e)
            {
                // ignore
            }
            // A property counts as present if its file opens; a failed close does not change the
            // answer.
            return true;
        }
        catch (FileNotFoundException e)
        {
            return false;
        }
    }
    
    @Override
    public byte[] readFileBytes(String filePath) throws IOException
    {
        InputStream fis = LorlaTro_2.openInputStream(filePath);
        byte[] fileBuffer = new byte[fis.available()];
        int ofs = 0;
        while (true)
        {
            // Reads until the stream ends, growing the buffer sized from available() when it fills.
            if (ofs == fileBuffer.length)
            {
                // Doubling plus one also grows an empty buffer: lengths go 0, 1, 3, 7, 15, so a
                // stream reporting zero available bytes is still read fully.
                fileBuffer = Arrays.copyOf(fileBuffer, fileBuffer.length * 2 + 1);
            }
            int read = fis.read(fileBuffer, ofs, fileBuffer.length - ofs);
            if (read == -1)
            {
                break;
            }
            ofs += read;
        }
        fis.close();
        // Trims the buffer to the bytes actually read.
        return Arrays.copyOf(fileBuffer, ofs);
    }
    
    @Override
    public void removeProperty(String name)
    {
        sContext.deleteFile(name);
    }
    
    public void setContext(Context ctx)
    {
        sContext = ctx;
    }
    
    @Override
    public void setProperty(String name, byte[] value) throws IOException
    {
        // MODE_PRIVATE replaces any existing file of that name, and the finally closes the stream
        // even if the write fails.
        FileOutputStream fos = sContext.openFileOutput(name, Context.MODE_PRIVATE);
        try
        {
            fos.write(value);
        }
        finally
        {
            fos.close();
        }
    }
}

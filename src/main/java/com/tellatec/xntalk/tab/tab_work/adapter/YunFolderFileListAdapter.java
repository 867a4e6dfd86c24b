/*
 * Lists cloud-disk files as rows with name, creation time, size and a type icon, and lets the user
 * tick rows in a selection mode. Selection state lives in a static position-to-boolean map shared
 * by every instance and replaced by each constructor, while fileIds collects the ids of ticked
 * files. initDate switches selection mode on or off, refills the map for every current position
 * and redraws; getView then reads the map for each row and keeps fileIds in step with it, and
 * checkbox clicks update both.
 */
package com.tellatec.xntalk.tab.tab_work.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellatec.api.domain.xntalk.FolderFile;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;
import com.tellatec.xntalk.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YunFolderFileListAdapter extends BaseAdapter{
    Context context;
    List<FolderFile> mList;
    /**
     * Static, so all instances share one map; creating a new adapter discards the selections of
     * the previous one.
     */
    private static HashMap<Integer,Boolean> isSelected;
    public List<Long> fileIds;
    /**
     * Per position, 8 while selection mode is hidden and 0 while shown, the values of View.GONE
     * and View.VISIBLE, written by initDate.
     */
    public HashMap<Integer, Integer> visiblecheck;
    private boolean isHidden = true;
    public YunFolderFileListAdapter( List<FolderFile> mList, Context context){
        this.mList=mList;
        this.context=context;
        isSelected = new HashMap<Integer, Boolean>();
        visiblecheck=new  HashMap<Integer,Integer>();
        fileIds=new ArrayList<>();

    }
    /**
     * Empties the caller's list in place; isSelected, visiblecheck and fileIds keep their entries.
     */
    public void clear(){
        mList.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList!=null?mList.size():0;
    }

    @Override
    public Object getItem(int i) {
        return mList!=null?mList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Log.i(YunFolderFileListAdapter.class.getName(),"position=="+position);
        // A recycled view without a holder tag is treated like no view and inflated afresh.
        if(convertView==null||convertView.getTag()==null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.yun_file_list_item, parent, false);
            holder.yun_file_item_image=(ImageView)convertView.findViewById(R.id.yun_file_item_image);
            holder.yun_file_item_title=(TextView)convertView.findViewById(R.id.yun_file_item_title);
            holder.yun_file_item_date=(TextView)convertView.findViewById(R.id.yun_file_item_date);
            holder.yun_file_item_size=(TextView)convertView.findViewById(R.id.yun_file_item_size);
            holder.choose_rb=(CheckBox) convertView.findViewById(R.id.choose_rb) ;
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        final FolderFile folderFile = mList.get(position);
        holder.yun_file_item_title.setText(folderFile.getFileName());
        holder.yun_file_item_date.setText(TimeUtil.date2StringFen(folderFile.getCreationTime()));
        // Detaching the old listener first matters: it was bound to another position and file, so
        // setChecked below would otherwise write that row's state.
        holder.choose_rb.setOnCheckedChangeListener(null);
        // When getFile() is null this whole block is skipped, and the else branch below clears the
        // size, icon and checkbox that the recycled view last showed.
        if(folderFile.getFile()!=null){
            // Size stays 0 when the byte count is null or not positive, so such files show 0.00KB.
            double size=0D;
            if(folderFile.getFile().getSize()!=null&&folderFile.getFile().getSize()>0){
                size=(double)folderFile.getFile().getSize()/1024;
            }
            // Bytes are turned into KB first; from 512 KB on they are shown in MB. For example
            // 1048576 bytes give 1024 KB and show 1.00M, while 300000 bytes give 292.97KB.
            if(size>=512){
                holder.yun_file_item_size.setText(String.format("%.2f",size/1024)+"M");
            }else {
                holder.yun_file_item_size.setText(String.format("%.2f",size)+"KB");
            }
            // Extensions are compared exactly and case-sensitively, so for example DOCX or doc
            // falls through to the generic icon.
            if(folderFile.getFile().getExtension().equals("docx")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_word);
            }else if(folderFile.getFile().getExtension().equals("jpg")||
                    folderFile.getFile().getExtension().equals("png")||
                    folderFile.getFile().getExtension().equals("jpeg")||
                    folderFile.getFile().getExtension().equals("gif")){
                // Image files show a thumbnail loaded from the file's path with a fixed suffix
                // appended instead of a type icon.
                LoadImageUtils.loadImage(holder.yun_file_item_image,folderFile.getPath()+"@80w_80h_100q.jpg");

            }else if(folderFile.getFile().getExtension().equals("xlsx")||
                    folderFile.getFile().getExtension().equals("xls")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_excel);
            }else if(folderFile.getFile().getExtension().equals("rar")||
                    folderFile.getFile().getExtension().equals("zip")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_rar);
            }else if(folderFile.getFile().getExtension().equals("txt")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_txt);
            }else if(folderFile.getFile().getExtension().equals("ppt")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_ppt);
            }else if(folderFile.getFile().getExtension().equals("pdf")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_pdf);
            }else if(folderFile.getFile().getExtension().equals("avi")||
                    folderFile.getFile().getExtension().equals("mp4")||
                    folderFile.getFile().getExtension().equals("rmvb")||
                    folderFile.getFile().getExtension().equals("mkv")){
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_video);
            }else {
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_other);
            }

            // In selection mode the map must hold an entry for this position, since get() is
            // unboxed to boolean; initDate fills one for each position present when it ran.
            if(!isHidden){
                holder.choose_rb.setVisibility(View.VISIBLE);
                holder.choose_rb.setChecked(YunFolderFileListAdapter.getIsSelected().get( position));
                // The listener is detached while the row is bound, so the ids follow the map here.
                fileIds.remove(folderFile.getId());
                if (YunFolderFileListAdapter.getIsSelected().get(position)) {
                    fileIds.add(folderFile.getId());
                }
            }else {
                holder.choose_rb.setVisibility(View.GONE);
            }

            holder.choose_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    Log.i(YunFolderFileListAdapter.class.getName(),"isChecked====>" + isChecked);
                    // Selection is keyed by list position, so it belongs to whatever item sits at
                    // that position later.
                    getIsSelected().put(position, isChecked);
                    if(isChecked){
                        fileIds.add(folderFile.getId());
                    }else {
                        fileIds.remove(folderFile.getId());
                    }
                }
            });

        }else {
            holder.yun_file_item_size.setText("");
            holder.yun_file_item_image.setImageResource(R.mipmap.yun_file_icon_other);
            holder.choose_rb.setVisibility(View.GONE);
        }
        return convertView;
    }


    private class ViewHolder{
        ImageView yun_file_item_image;
        TextView yun_file_item_title;
        TextView yun_file_item_date;
        TextView yun_file_item_size;
        CheckBox choose_rb;
    }
    /**
     * Sets the mode and marks every current position with the mode flag itself: showing checkboxes
     * unchecks all rows, hiding them marks all as selected. Positions added after this call have
     * no entry.
     */
    public void initDate(boolean isHidden_){
        isHidden=isHidden_;
        int c=0;
        if(isHidden){
            c=8;
        }
        for(int i=0;i<mList.size();i++){
              getIsSelected().put( i, isHidden);
              visiblecheck.put(i,c);
        } //刷新一下界面
        notifyDataSetChanged();
    }
    public static HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }
    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        YunFolderFileListAdapter.isSelected = isSelected;
    }

}

/*
 * Lists cloud-disk folders as rows with name, creation time and a folder icon, with the same
 * tick-to-select mode as the file list. A static position-to-boolean map, shared by every instance
 * and replaced by each constructor, holds which rows are ticked, and folderIds collects the ids of
 * ticked folders. initDate switches the mode and refills the map; getView reads the map to set
 * each checkbox and keeps folderIds in step, and checkbox clicks update both.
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

import com.tellatec.api.domain.xntalk.Folder;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.uikit.common.util.sys.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YunFolderListAdapter extends BaseAdapter {
    Context context;
    List<Folder> mList;
    /**
     * This map is separate from the file list adapter's map, and creating any instance of this
     * class resets it.
     */
    private static HashMap<Integer, Boolean> isSelected;
    public List<Long> folderIds;
    public HashMap<Integer, Integer> visiblecheck;
    private boolean isHidden = true;
    /** 0 企业云盘 1 团队云盘 2 我的个人云盘**/
    int tag = 0;

    public YunFolderListAdapter( List<Folder> mList, Context context){
        this.mList=mList;
        this.context=context;
        isSelected = new HashMap<Integer, Boolean>();
        visiblecheck=new  HashMap<Integer,Integer>();
        folderIds=new ArrayList<>();
    }
    /**
     * Same as the two-argument constructor, which leaves tag at 0, but also sets which root icon
     * getView uses.
     */
    public YunFolderListAdapter( List<Folder> mList, Context context, int tag){
        this.mList=mList;
        this.context=context;
        this.tag = tag;
        isSelected = new HashMap<Integer, Boolean>();
        visiblecheck=new  HashMap<Integer,Integer>();
        folderIds=new ArrayList<>();
    }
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
        Log.i(YunFolderListAdapter.class.getName(),"position=="+position);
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
        // The row layout is shared with the file list, so its size view is hidden on every bind.
        holder.yun_file_item_size.setVisibility(View.GONE);
        final Folder  folder = mList.get(position);
        holder.yun_file_item_title.setText(folder.getName());
        holder.yun_file_item_date.setText(TimeUtil.date2StringFen(folder.getCreationTime()));
        Log.i(YunFolderListAdapter.class.getName(),"folder.getId()=="+folder.getId()+"; folder.getDiskId()"+folder.getDiskId());
        // A folder whose id equals its parent id gets a root icon chosen by tag, and any tag
        // outside 0 to 2 falls back to the general icon; otherwise a folder named like the
        // recycle_bin string gets the recycle-bin icon.
        if(folder.getId()==folder.getParentId()){
            if(tag == 0) {
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_folder_general);
            } else if(tag == 1 ) {
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_folder_public);
            } else if(tag == 2 ) {
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_folder_person);
            } else {
                holder.yun_file_item_image.setImageResource(R.mipmap.yun_folder_general);
            }
        }else if(folder.getName().equals(context.getString(R.string.recycle_bin))){
            holder.yun_file_item_image.setImageResource(R.mipmap.yun_disk_recycled);
        }else {
            holder.yun_file_item_image.setImageResource(R.mipmap.yun_folder_general);
        }
        // Detached before setChecked so the listener left from this view's previous row does not
        // record this row's state under that row's position.
        holder.choose_rb.setOnCheckedChangeListener(null);
        // In selection mode the map needs an entry for this position, as get() is unboxed;
        // initDate adds one for each position present when it ran.
        if(!isHidden){
            holder.choose_rb.setVisibility(View.VISIBLE);
            holder.choose_rb.setChecked(YunFolderListAdapter.getIsSelected().get( position));
            // The listener is detached while the row is bound, so the ids follow the map here.
            folderIds.remove(folder.getId());
            if (YunFolderListAdapter.getIsSelected().get(position)) {
                folderIds.add(folder.getId());
            }
        }else {
            holder.choose_rb.setVisibility(View.GONE);
        }

        // Attached even when the checkbox is hidden; a click stores the new state under this
        // position and adds or removes the folder's id.
        holder.choose_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                Log.i(YunFolderFileListAdapter.class.getName(),"isChecked====>" + isChecked);
                getIsSelected().put(position, isChecked);
                if(isChecked){
                    folderIds.add(folder.getId());
                }else {
                    folderIds.remove(folder.getId());
                }
            }
        });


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
     * Showing checkboxes stores false for every current position, so all start unticked; hiding
     * them stores true. visiblecheck gets 0 or 8, the values of View.VISIBLE and View.GONE.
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
        YunFolderListAdapter.isSelected = isSelected;
    }

}

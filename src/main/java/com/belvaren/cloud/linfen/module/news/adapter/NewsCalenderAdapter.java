package com.belvaren.cloud.linfen.module.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvaren.cloud.linfen.R;
import com.belvaren.cloud.linfen.module.news.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class NewsCalenderAdapter extends RecyclerView.Adapter<NewsCalenderAdapter.DateHolder> {


    /**
     * Five or six weeks of seven days. Each cell holds only a day-of-month number, not a full date.
     */
    private int[] days = new int[35];
    private Context mContext;

    private int mYear;
    private int mMonth;
    private int mDay;
    private int year;
    private int month;
    private int day;

    public void setSelectCalenderDay(String dayDate) {
        // dayDate must be a string that DateUtil.string2Date turns into a Date; Calendar.setTime
        // throws on null.
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtil.string2Date(dayDate);
        calendar.setTime(date);
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based; adding 1 makes them 1-based, as the month field is compared
        // below.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public interface OnSelectDateListener {
        void onSelectDate(int year, int month, int day, int position);
    }

    private OnSelectDateListener onSelectDateListener;

    /**
     * Copies the grid row by row into days, which is sized to the grid's rows of seven days.
     */
    public void setCalenderNewData(int[][] date, int selectYear, int selectMonth, int selectDay) {
        days = new int[date.length * 7];
        int k = 0;
        for (int i = 0; i < date.length; i++) {
            for (int j = 0; j < date[i].length; j++) {
                days[k] = date[i][j];
                k++;
            }
        }
        year = selectYear;
        month = selectMonth;
        day = selectDay;
    }

    public NewsCalenderAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_date_layout, parent, false);
        return new DateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DateHolder holder, final int position) {
        // A recycled cell may still show the look of the day it was bound to before.
        holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        holder.tvDate.setBackgroundResource(0);
        holder.tvDate.setEnabled(true);
        // In the first row a day above 20 can only belong to the previous month, e.g. a 28 shown
        // before the 1st, so it is greyed and can't be picked.
        if (position < 7) {
            if (getItem(position) > 20) {
                holder.tvDate.setTextColor(Color.rgb(204,204,204));
                holder.tvDate.setEnabled(false);
            }

        } else {//第四行以后
            // From position 21 onward, a day below 15 must come from the next month.
            if (position > 20) {
                if (getItem(position) < 15) {
                    holder.tvDate.setTextColor(Color.rgb(204,204,204));
                    holder.tvDate.setEnabled(false);
                }

            }
        }
        // Dates after today are greyed and disabled, as the click listener set below makes a cell
        // clickable again: any later year, a later month of this year, or a later day in the
        // current month.
        if (year > DateUtil.getCurrYear()) {
            holder.tvDate.setTextColor(Color.rgb(204,204,204));
            holder.tvDate.setEnabled(false);
        } else if (year == DateUtil.getCurrYear() && month > DateUtil.getCurrMonth()) {
            holder.tvDate.setTextColor(Color.rgb(204,204,204));
            holder.tvDate.setEnabled(false);
        } else if (year == DateUtil.getCurrYear() && month == DateUtil.getCurrMonth()) {
            if (getItem(position) > DateUtil.getCurrDay()) {
                holder.tvDate.setTextColor(Color.rgb(204,204,204));
                holder.tvDate.setEnabled(false);
            }
        }
        // The selected date gets white text on the round background. It is matched by day number
        // within the shown year and month, on an enabled cell, so not on a greyed day of the
        // months around it.
        if (year == mYear && month == mMonth && getItem(position) == mDay && holder.tvDate.isEnabled()) {
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDate.setBackgroundResource(R.drawable.shape_corner_round_calc);
        }
        holder.tvDate.setText(String.valueOf(getItem(position)));
        //得到日期
        holder.tvDate.setOnClickListener(view -> {
            if (onSelectDateListener != null) {
                onSelectDateListener.onSelectDate(year, month, getItem(position), position);
            }
        });
    }

    public int getItem(int position) {
        return days[position];
    }

    @Override
    public int getItemCount() {
        return days.length;
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public class DateHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;

        public DateHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}

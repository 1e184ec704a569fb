package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewArquivoImagens;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the image files offered for download: file name and size in KB.
 */
public class LvAdapterArquivoImagens extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * The list is kept by reference, not copied, so changes to it show only after
	 * notifyDataSetChanged on this adapter.
	 */
	private ArrayList<ItemListViewArquivoImagens> itens;

	public LvAdapterArquivoImagens(Context context, ArrayList<ItemListViewArquivoImagens> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewArquivoImagens getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// The row id is the position, not a value taken from the item.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewArquivoImagens item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// Recycled views still carry the previous row's text and stripe, so everything below is
		// set on every call.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewarquivoimagens, null);

		//chama as variaveis que vao ser preenchidas
		TextView tvnomearquivo = (TextView) verificatela.findViewById(R.id.tvNomeArquivo);
		tvnomearquivo.setText(item.getNomeArquivo());

		TextView tvtamanho = (TextView) verificatela.findViewById(R.id.tvTamanho);
		// The concatenation turns the size into text, so setText never reads it as a resource id.
		// If getTamanho returns null, the row shows "null KB".
		tvtamanho.setText(item.getTamanho() + " KB");

		// Even positions get alterselector1 and odd positions get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
